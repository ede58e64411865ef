/*
 * Packs an SSID and password into a length-prefixed, checksummed frame and AES-encrypts it. All
 * three setters must run before build, which dereferences each field. build lays out the
 * plaintext, appends the crc byte, and passes the frame to aesEncode for zero padding and
 * encryption.
 */
package com.sylavio.YMSJ.ble;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DataBuilder {
    private static final String TAG = "DataBuilder";
    private String ssid;
    private String password;
    private String aesKey;

    public DataBuilder setSSID(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public DataBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public DataBuilder setAesKey(String aesKey) {
        this.aesKey = aesKey;
        return this;
    }

    public byte[] build() throws Exception {
        byte[] _ssid = ssid.getBytes(StandardCharsets.UTF_8);
        byte[] _password = password.getBytes(StandardCharsets.UTF_8);
        // Five extra bytes hold the total length, both lengths, the reserved byte and the
        // checksum; a 2-byte SSID and a 4-byte password give 11 bytes, with a first byte of 9.
        ByteBuffer byteBuffer = ByteBuffer.allocate(5 + _ssid.length + _password.length);
        //add length field for ssid & password
        byteBuffer.put((byte) (_ssid.length + _password.length + 3));
        //add ssid length
        byteBuffer.put((byte) _ssid.length);
        //add ssid
        byteBuffer.put(ssid.getBytes(StandardCharsets.UTF_8));
        //add password length
        byteBuffer.put((byte) _password.length);
        //add password
        byteBuffer.put(password.getBytes(StandardCharsets.UTF_8));
        //reserved field,fill 0
        byteBuffer.put((byte) 0);
        //final build CRC value,its value is sum result of all plaintext
        byteBuffer.put(crc(byteBuffer.array()));
        return aesEncode(byteBuffer.array());
    }

    /**
     * Byte addition wraps modulo 256. It runs while the checksum slot is still zero, so only the
     * earlier bytes count.
     */
    private byte crc(byte[] bytes) {
        byte data = 0;
        for (byte b : bytes) {
            data += b;
        }
        return data;
    }

    private byte[] aesEncode(byte[] bytes) throws Exception {
        Cipher aes = Cipher.getInstance("AES/CBC/NoPadding");
        // Always pads with at least one zero: 11 bytes get 5 to reach 16, but 16 bytes get a whole
        // extra block.
        Integer i = aes.getBlockSize() - bytes.length % aes.getBlockSize();
        ByteBuffer byteBuffer = ByteBuffer.allocate(bytes.length + i);
        byteBuffer.put(bytes);
        for (int j = 0; j < i; j++) {
            byteBuffer.put((byte) 0);
        }
        // The key bytes double as the IV, so they must be 16 bytes long.
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey.getBytes(), "AES"), new IvParameterSpec(aesKey.getBytes()));
        return aes.doFinal(byteBuffer.array());
    }

    /**
     * Each byte becomes two lowercase hex digits and a space, so {0x0A, (byte) 0xFF} gives "0a ff
     * ".
     */
    public static String byteArrayToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        int start, stop;
        start = 0;
        stop = bytes.length;
        for (int j = start; j <= stop - 1; j++) {
            char high = Character.forDigit((bytes[j] >> 4) & 0xf, 16);
            char low = Character.forDigit(bytes[j] & 0xf, 16);
            sb.append(high);
            sb.append(low);
            sb.append(" ");
        }
        return sb.toString();
    }
}
