package permission;

/**
 * A refused permission request handed to a PermissionCallback; requester.proceed() asks again.
 */
public final class DialogRequest {
    public final PermissionRequestBuilder requester;

    public DialogRequest(PermissionRequestBuilder requester) {
        this.requester = requester;
    }
}
