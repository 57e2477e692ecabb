/*
 * Derives hash strings that identify the installed app from its package name, version code and
 * signing certificates, and also holds Base64-wrapped cipher helpers. getSignatureHash joins the
 * signature strings, a debug-build step and the result of getPackageVersionKey, then runs the
 * whole string through hashHex. getPackageVersionKey hashes only the package name and appends the
 * raw version code. Lookup failures are swallowed, so the affected parts are left out of the
 * result.
 */
package app.download;

import android.content.Context;
import android.content.pm.Signature;
import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecurityUtils
{
    public static String getPackageVersionKey(Context context)
    {
        // Both parts start empty so that a failed lookup still yields a key; if getPackageInfo
        // throws, only the hashed name is returned.
        String packageId = "";
        String packageVersion = "";
        try
        {
            String packageName = context.getPackageName();
            try
            {
                packageVersion = "" + context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            }
            catch (Exception unused)
            {
            }
            packageId = packageName;
        }
        catch (Exception unused2)
        {
        }
        return hashHex(packageId) + packageVersion;
    }

    public static String hashHex(String str)
    {
        try
        {
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(str.getBytes(), 0, str.length());
            // Signum 1 makes the digest read as a positive number; toString(16) drops leading
            // zeros, so the hex length can vary.
            return new BigInteger(1, digest.digest()).toString(16);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }

    public static String getSignatureHash(Context context)
    {
        StringBuilder content = new StringBuilder();

        try
        {
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures array read
            // here.
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            int i = 0;
            int length = signatures.length;
            while (i < length)
            {
                content.append(signatures[i].toCharsString());
                i += 1;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Debuggable builds get an extra marker
        int flags = context.getApplicationInfo().flags;
        // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE.
        if ((flags & 2) != 0)
        {
            content.append("");
        }

        // The order is signature text, then the debug step, then the package version key; changing
        // that order changes the hash.
        return hashHex(content.append(getPackageVersionKey(context)).toString());
    }

    public final String decodeBase64(String str)
    {
        // Bytes are turned into a String with the platform default charset.
        return new String(Base64.decode(str, Base64.DEFAULT));
    }

    public final String decrypt(String text) throws Exception
    {
        // The key and IV are Base64-decoded text taken as UTF-8 bytes; their lengths must suit the
        // cipher, or init throws to the caller.
        byte[] encKey = decodeBase64("").getBytes("UTF8");
        byte[] initVector = decodeBase64("").getBytes("UTF8");
        byte[] toDecrypt = Base64.decode(text, Base64.DEFAULT);
        SecretKeySpec key = new SecretKeySpec(encKey, decodeBase64(""));
        Cipher cipher = Cipher.getInstance(decodeBase64(""));
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(initVector));

        // doFinal throws if the input length or padding does not fit the cipher; the exception
        // propagates.
        byte[] decrypted = cipher.doFinal(toDecrypt);

        return new String(decrypted, "UTF-8");
    }

    public final String encrypt(String text) throws Exception
    {
        byte[] encKey = decodeBase64("").getBytes("UTF8");
        byte[] initVector = decodeBase64("").getBytes("UTF8");
        SecretKeySpec key = new SecretKeySpec(encKey, decodeBase64(""));
        Cipher cipher = Cipher.getInstance(decodeBase64(""));
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(initVector));

        byte[] result = cipher.doFinal(text.getBytes());

        // The Base64 text returned here is the form that decrypt expects as input.
        return Base64.encodeToString(result, Base64.DEFAULT);
    }
}
