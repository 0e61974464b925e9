/*
 * Holds the connection settings the network classes share as static fields, and converts between
 * plain text and hex-encoded AES. fetchConfig sends a GET for the config document. ConfigListener
 * decrypts the reply with decrypt and writes host, port, key and tips back into these fields
 * before connecting. encrypt switches to the received key once it is set, so calls made before the
 * config arrives use the built-in key.
 */
package callavo.gamedoithuong.online.network;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpRequestBuilder;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.model2.HexCodec;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class ServerConfig {
    /**
     * These are the values used until ConfigListener overwrites them; an empty host makes
     * SocketClient.connect use an AppConfig domain instead.
     */
    public static String host = "";
    public static int port = 3110;
    public static String key = "";
    public static String tips = "";

    public static String encrypt(String clear) {
        String cipher = "";
        try {
            String pattern = "yyMMddHHmmss";
            // The 12-digit yyMMddHHmmss timestamp is appended to the text before encryption, so
            // the same input gives a different result from one second to the next.
            String date = new SimpleDateFormat(pattern).format(new Date());

            String keyDefault = "123456789";

            if (key != null && key.length() != 0)
                keyDefault = key;

            // The AES key is the raw bytes of keyDefault plus a fixed suffix; Cipher.init needs
            // 16, 24 or 32 bytes, so any other length throws InvalidKeyException and the method
            // returns "".
            String masterkey = keyDefault + "KEYPART";

            byte[] bytes = masterkey.getBytes();

            SecretKey aesKeySpec = new SecretKeySpec(bytes, "AES");

            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, aesKeySpec);

            byte[] cleanAES = c.doFinal((clear + date).getBytes());
            cipher = HexCodec.toHex(cleanAES);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        // If any of the caught exceptions occurs, cipher is still "", so callers get an empty
        // string rather than an exception.
        return cipher;
    }

    /**
     * Always uses the built-in key, never the key field, so it can read the config before any key
     * is known. Input whose decoded length is not a multiple of 16 bytes, or that has bad padding,
     * yields "".
     */
    public static String decrypt(String data) {
        String clear = "";
        try {
            String defaultkey = "YOUR_AES_KEY_16B";
            byte[] bytes = defaultkey.getBytes();
            SecretKey aesKeySpec = new SecretKeySpec(bytes, "AES");
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, aesKeySpec);
            byte[] cleanAES = c.doFinal(HexCodec.fromHex(data));
            // The String is built with the default charset, the same one getBytes uses in encrypt.
            clear = new String(cleanAES);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return clear;
    }

    public void fetchConfig() {
        Net.HttpRequest httpRequest;
        HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
        // The URL is the graph base, then an app identifier, then "_v" and the config revision;
        // Android uses appPackageName and other platforms use appPackageId.
        String urlConfig = AppConfig.graphUrlBase + AppConfig.appPackageName + "_v" + AppConfig.configRevision;
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            urlConfig = AppConfig.graphUrlBase + AppConfig.appPackageName + "_v" + AppConfig.configRevision;
        } else {
            urlConfig = AppConfig.graphUrlBase + AppConfig.appPackageId + "_v" + AppConfig.configRevision;
        }
        httpRequest = httpRequestBuilder.newRequest().method("GET").url(urlConfig).build();
        ConfigListener configlistener = new ConfigListener(this);
        // ConfigListener handles the rest, including opening the socket.
        Gdx.net.sendHttpRequest(httpRequest, configlistener);
    }
}
