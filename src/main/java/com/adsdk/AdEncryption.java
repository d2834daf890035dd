/*
 * Turns a string into a URL-safe Base64 token. The string is padded to whole 16-character blocks,
 * the output starts with a random 16-character key, and each block is XORed with a message digest
 * of a rolling key. After each block, the rolling key is rebuilt from the block just produced. The
 * digest algorithm name is supplied by AdWakeLock.decode, and the other private methods are hex,
 * XOR and padding helpers for encrypt. xorChars stands apart: it masks characters with two
 * alternating constants.
 */
package com.adsdk;

import android.util.Base64;

import java.security.MessageDigest;

public class AdEncryption
{

    private static final String TAG = "";

    public AdEncryption()
    {
    }

    /**
     * Walks from the last index down, XORing it with 0x10, the next with 91, and so on; for length
     * 3, indices 2 and 0 get 0x10 and index 1 gets 91, and an empty string returns empty.
     */
    public static String xorChars(String s)
    {
        char chars[] = new char[s.length()];
        int i = s.length() - 1;
        do
        {
            if (i < 0)
            {
                return new String(chars);
            }
            chars[i] = (char)(0x10 ^ s.charAt(i));
            i--;
            if (i < 0)
            {
                return new String(chars);
            }
            chars[i] = (char)(91 ^ s.charAt(i));
            i--;
        } while (true);
    }

    /**
     * Output is twice the input length; for example byte -1 masks to 255, 256 + 255 = 511 is
     * "1ff", leaving "ff", and byte 5 gives "105", leaving "05".
     */
    private static String toHex(byte bytes[])
        throws Exception
    {
        StringBuilder hex = new StringBuilder();
        int i = 0;
        do
        {
            if (i >= bytes.length)
            {
                return hex.toString();
            }
            // 256 + the byte gives three hex digits; the last two are the byte's
            hex.append(Integer.toString(256 + (0xff & bytes[i]), 16).substring(1));
            i++;
        } while (true);
    }

    // Builds a 16 character string picked at random from a 62 character alphabet
    private static String randomKey()
    {
        String alphabet = AdController.decode("");
        String key = "";
        int remaining = 16;
        do
        {
            if (remaining <= 0)
            {
                return key;
            }
            // Math.random is below 1, so index runs 0 to 61, and the alphabet must hold at least
            // 62 characters or substring throws.
            int index = (int)(62D * Math.random());
            key = key + alphabet.substring(index, index + 1);
            remaining--;
        } while (true);
    }

    /**
     * A count of zero or less returns an empty string.
     */
    private static String repeatChar(char c, int count)
    {
        StringBuilder repeated = new StringBuilder();
        int i = 0;
        do
        {
            if (i >= count)
            {
                return repeated.toString();
            }
            repeated.append(c);
            i++;
        } while (true);
    }

    private static byte[] hexToBytes(String hex)
    {
        byte bytes[] = new byte[1];
        // The division is integer division, so "abc" gives one pair and a one-character string
        // gives none.
        double pairs = Math.ceil(hex.length() / 2);
        for (int i = 0; i < pairs; i++)
        {
            String pair;
            try
            {
                pair = hex.substring(i * 2, 2 + i * 2);
            }
            catch (Exception exception)
            {
                pair = hex.substring(i * 2, 1 + i * 2) + AdController.decode("");
            }
            // Parsing is base 16 before the cast, so "ff" becomes 255 and then byte -1.
            byte value = (byte)Integer.parseInt(pair, 16);
            try
            {
                // Index 0 fits the initial one-slot array; each later index equals the current
                // length, so the write throws and the catch grows the array. Input with no pairs
                // returns the one-slot array holding 0.
                bytes[i] = value;
            }
            catch (Exception exception1)
            {
                // Array is full: grow it by one and append the byte
                byte grown[] = new byte[1 + bytes.length];
                for (int k = 0; k < bytes.length; k++)
                {
                    grown[k] = bytes[k];
                }

                grown[grown.length - 1] = value;
                bytes = grown;
            }
        }
        return bytes;
    }

    private static byte[] xorBytes(byte data[], byte key[])
    {
        byte result[] = new byte[data.length];
        int i = 0;
        do
        {
            if (i >= data.length)
            {
                return result;
            }
            // The key repeats cyclically through i % key.length, so the result has data's length
            // and a non-empty key is needed whenever data is non-empty.
            result[i] = (byte)(data[i] ^ key[i % key.length]);
            i++;
        } while (true);
    }

    /**
     * Returns null when the digest lookup or hex conversion throws.
     */
    private static String digestHex(byte data[])
    {
        String hex = null;
        try
        {
            hex = toHex(MessageDigest.getInstance(AdWakeLock.decode("")).digest(data));
        }
        catch (Exception _ex)
        {
        }
        return hex;
    }

    public static String encrypt(String s)
    {
        // A '\023' terminator is appended before zero padding, so "hello" becomes 6 characters
        // plus 10 zeros = 16, and a 16-character input grows to 17 plus 15 zeros = 32.
        String padded = s + '\023';
        if (padded.length() % 16 != 0)
        {
            padded = padded + repeatChar('\0', 16 - padded.length() % 16);
        }
        // The output starts as the random key's bytes; each encrypted block is appended after
        // them.
        byte output[] = randomKey().getBytes();
        byte seed[] = xorBytes("".getBytes(), output);
        byte rollingKey[];
        // The rolling key is capped to its first 512 bytes, both here and after each block.
        if (seed.length > 512)
        {
            rollingKey = new byte[512];
            for (int i = 0; i < 512; i++)
            {
                rollingKey[i] = seed[i];
            }

        } else
        {
            rollingKey = seed;
        }
        int length = padded.length();
        int i = 0;
        // Each 16 byte block is XORed with a digest of the rolling key and appended to the output
        while (i < length)
        {
            byte digest[];
            try
            {
                digest = MessageDigest.getInstance(AdWakeLock.decode("")).digest(rollingKey);
            }
            catch (Exception _ex)
            {
                digest = hexToBytes(digestHex(rollingKey));
            }
            // If the block's byte length exceeds the digest's, the digest bytes repeat across it.
            byte block[] = xorBytes(16 + i <= length ? padded.substring(i, 16 + i).getBytes() : padded.substring(i).getBytes(), digest);
            byte joined[] = new byte[output.length + block.length];
            System.arraycopy(output, 0, joined, 0, output.length);
            System.arraycopy(block, 0, joined, output.length, block.length);
            // The new key material is the ciphertext block followed by the old rolling key, so the
            // 512-byte cap keeps the newest bytes and drops the oldest.
            byte chained[] = new byte[block.length + rollingKey.length];
            System.arraycopy(block, 0, chained, 0, block.length);
            System.arraycopy(rollingKey, 0, chained, block.length, rollingKey.length);
            byte capped[];
            if (chained.length > 512)
            {
                capped = new byte[512];
                for (int k = 0; k < 512; k++)
                {
                    capped[k] = chained[k];
                }

            } else
            {
                capped = chained;
            }
            byte secret[] = "".getBytes();
            i += 16;
            // xorBytes sizes its result by its first argument, so the next rolling key takes
            // secret's length, with capped as the repeating key.
            rollingKey = xorBytes(secret, capped);
            output = joined;
        }
        // NO_WRAP keeps the token on one line; URL_SAFE uses '-' and '_' in place of '+' and '/'.
        return Base64.encodeToString(output, Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
