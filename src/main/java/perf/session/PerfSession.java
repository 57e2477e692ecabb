package perf.session;

import config.PerfConfig;
import config.SessionSamplingRateFlag;

import android.os.Parcel;
import android.os.Parcelable;

import values.OptionalValue;
import values.SessionDetails;

import java.util.List;
import java.util.UUID;

import proto.SessionMessage;

import message.MessageBase;

import time.Clock;

/**
 * Parcelable session. The id, sampled flag and details are written in this order and must be read
 * back in the same order.
 */
public final class PerfSession implements Parcelable {
    public final String sessionId;
    public final SessionDetails details;

    public boolean sampled = false;

    public PerfSession(String sessionId, Clock clock) {
        this.sessionId = sessionId;
        this.details = new SessionDetails();
    }

    public static PerfSession create() {
        // A random UUID with its dashes removed, which leaves 32 hex characters.
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        PerfSession perfSession = new PerfSession(sessionId, new Clock());
        PerfConfig config = PerfConfig.getInstance();

        boolean newSessionSampled = false;
        // While performance monitoring is disabled, the new session is never sampled.
        if (config.isEnabled()) {

            double rand = Math.random();
            SessionSamplingRateFlag firebaseRemoteConfig = null;
            // Creates the shared flag instance on first use. The lock stops two threads from each
            // creating their own instance.
            synchronized (SessionSamplingRateFlag.class) {
                if (SessionSamplingRateFlag.instance == null) {
                    SessionSamplingRateFlag.instance = new SessionSamplingRateFlag();
                }
                firebaseRemoteConfig = SessionSamplingRateFlag.instance;
            }

            // Percent value first, then the remote value (cached when valid), then the cached
            // value, then the default rate.
            float sessionSamplingRate;
            OptionalValue<Float> remoteConfigValue = config.getPercentFloat(firebaseRemoteConfig);

            if (remoteConfigValue.isAvailable()
                    && config.isSamplingRateValid((sessionSamplingRate = remoteConfigValue.get() / 100f))) {
            } else {

                remoteConfigValue = config.getRemoteFloat(firebaseRemoteConfig);
                if (remoteConfigValue.isAvailable() && config.isSamplingRateValid(remoteConfigValue.get())) {
                    // Only a valid remote rate is cached, so the cached fallback below holds the
                    // last valid remote rate.
                    config.cache.setValue(
                            "com.google.firebase.perf.SessionSamplingRate",
                            remoteConfigValue.get().floatValue());
                    sessionSamplingRate = remoteConfigValue.get();
                } else {

                    remoteConfigValue = config.getCachedFloat(firebaseRemoteConfig);
                    if (remoteConfigValue.isAvailable()
                            && config.isSamplingRateValid(remoteConfigValue.get())) {
                        sessionSamplingRate = remoteConfigValue.get();
                    } else {

                        // This default applies when no source gives a valid rate, and samples
                        // about 1 session in 100.
                        sessionSamplingRate = 0.01f;
                    }
                }
            }
            // Math.random is in [0, 1), so a rate of 0 never samples and a rate of 1 always does.
            newSessionSampled = (rand < sessionSamplingRate);
        }

        perfSession.sampled = newSessionSampled;

        return perfSession;
    }

    // The first sampled session after the initial one is swapped to the front of the array.
    public static SessionMessage[] toProtoArray(List<PerfSession> sessions) {
        // An empty list gives null, not an empty array.
        if (sessions.isEmpty()) {
            return null;
        }

        SessionMessage[] gaugeMetricArr = new SessionMessage[sessions.size()];

        SessionMessage initialSession = sessions.get(0).toProto();

        boolean initialSessionPlaced = false;

        // Only the first sampled session after index 0 moves to the front, and the initial session
        // takes its slot. For example, A, B(sampled), C(sampled) gives [B, A, C]. The first
        // session's own flag is not checked.
        for (int i = 1; i < sessions.size(); i++) {
            SessionMessage nextSession = sessions.get(i).toProto();

            if (!initialSessionPlaced && sessions.get(i).sampled) {
                initialSessionPlaced = true;
                gaugeMetricArr[0] = nextSession;
                gaugeMetricArr[i] = initialSession;
            } else {
                gaugeMetricArr[i] = nextSession;
            }
        }

        // If no later session was sampled, the array keeps its input order.
        if (!initialSessionPlaced) {
            gaugeMetricArr[0] = initialSession;
        }

        return gaugeMetricArr;
    }

    public final SessionMessage toProto() {
        MessageBase.Builder sessions = SessionMessage.newBuilder();
        // copyOnWrite must come before each change to the builder's instance.
        sessions.copyOnWrite();
        SessionMessage.setSessionId((SessionMessage) sessions.instance, sessionId);

        if (this.sampled) {
            sessions.copyOnWrite();
            SessionMessage.markSampled((SessionMessage) sessions.instance);
        }

        return (SessionMessage) sessions.build();
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them.
     */
    public PerfSession(Parcel in) {
        this.sessionId = in.readString();
        this.sampled = in.readByte() != 0;
        this.details = in.readParcelable(SessionDetails.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeByte((byte) (sampled ? 1 : 0));
        dest.writeParcelable(details, 0);
    }

    public static final Parcelable.Creator<PerfSession> CREATOR =
            new Parcelable.Creator<PerfSession>() {
                @Override
                public PerfSession createFromParcel(Parcel in) {
                    return new PerfSession(in);
                }

                @Override
                public PerfSession[] newArray(int size) {
                    return new PerfSession[size];
                }
            };
}
