package com.adsdk;

import android.util.Base64;

import java.security.MessageDigest;

public class AdEncryption
{

    private static final String TAG = "";

    public AdEncryption()
    {
    }

    public static String xorChars(String s)
    {
        int i = s.length();
        char ach[] = new char[i];
        int j = i - 1;
        do
        {
            if (j < 0)
            {
                return new String(ach);
            }
            ach[j] = (char)(0x10 ^ s.charAt(j));
            int k = j - 1;
            if (k < 0)
            {
                return new String(ach);
            }
            int l = k - 1;
            ach[k] = (char)(91 ^ s.charAt(k));
            j = l;
        } while (true);
    }

    private static String toHex(byte abyte0[])
        throws Exception
    {
        StringBuilder stringbuilder = new StringBuilder();
        int i = abyte0.length;
        int j = 0;
        int k = 0;
        do
        {
            if (k >= i)
            {
                return stringbuilder.toString();
            }
            String s = Integer.toString(256 + (0xff & abyte0[k]), 16);
            int l = k + 1;
            stringbuilder.append(s.substring(1));
            j = l;
            k = j;
        } while (true);
    }

    // Builds a 16 character string picked at random from a 62 character alphabet
    private static String randomKey()
    {
        String s = AdController.decode("");
        String s1 = "";
        int i = 16;
        int j = 16;
        do
        {
            j--;
            if (i <= 0)
            {
                return s1;
            }
            int l = (int)(62D * Math.random());
            String s2 = s.substring(l, l + 1);
            s1 = (new StringBuilder()).insert(0, s1).append(s2).toString();
            i = j;
        } while (true);
    }

    private static String repeatChar(char c, int i)
    {
        StringBuilder stringbuilder = new StringBuilder();
        int j = 0;
        int k = 0;
        do
        {
            if (j >= i)
            {
                return stringbuilder.toString();
            }
            int l = j + 1;
            stringbuilder.append(c);
            k = l;
            j = k;
        } while (true);
    }

    private static byte[] hexToBytes(String s)
    {
        int i = s.length();
        int j = 0;
        byte abyte0[] = new byte[1];
        double d = Math.ceil(i / 2);
        for (double d1 = j; d1 < d; d1 = ++j)
        {
            String s2;
            try
            {
                s2 = s.substring(j * 2, 2 + j * 2);
            }
            catch (Exception exception)
            {
                s2 = (new StringBuilder()).insert(0, s.substring(j * 2, 1 + j * 2)).append(AdController.decode("")).toString();
            }
            byte byte0 = (byte)Integer.parseInt(s2, 16);
            try
            {
                abyte0[j] = byte0;
            }
            catch (Exception exception1)
            {
                // Array is full: grow it by one and append the byte
                byte abyte1[] = new byte[1 + abyte0.length];
                int k = 0;
                for (int l = 0; k < abyte0.length; l = k)
                {
                    byte byte1 = abyte0[l];
                    k++;
                    abyte1[l] = byte1;
                    l = k;
                }

                abyte1[-1 + abyte1.length] = byte0;
                abyte0 = abyte1;
            }
        }
        return abyte0;
    }

    private static byte[] xorBytes(byte abyte0[], byte abyte1[])
    {
        byte abyte2[] = new byte[abyte0.length];
        int i = 0;
        int j = 0;
        do
        {
            if (i >= abyte0.length)
            {
                return abyte2;
            }
            int k = j + 1;
            abyte2[j] = (byte)(abyte0[i] ^ abyte1[j % abyte1.length]);
            j = k;
            i = j;
        } while (true);
    }

    private static String digestHex(byte abyte0[])
    {
        String s = null;
        try
        {
            s = toHex(MessageDigest.getInstance(AdWakeLock.decode("")).digest(abyte0));
        }
        catch (Exception _ex)
        {
        }
        return s;
    }

    public static String encrypt(String s)
    {
        String s1 = (new StringBuilder()).insert(0, s).append('\023').toString();
        if (s1.length() % 16 != 0)
        {
            s1 = (new StringBuilder()).insert(0, s1).append(repeatChar('\0', 16 - s1.length() % 16)).toString();
        }
        byte abyte0[] = randomKey().getBytes();
        byte abyte1[] = xorBytes("".getBytes(), abyte0);
        byte abyte2[];
        if (abyte1.length > 512)
        {
            abyte2 = new byte[512];
            int i3 = 0;
            for (int j3 = 0; j3 < 512; i3 = j3)
            {
                byte byte6 = abyte1[i3];
                j3 = i3 + 1;
                abyte2[i3] = byte6;
            }

        } else
        {
            abyte2 = abyte1;
        }
        int k = s1.length();
        int i = 0;
        // Each 16 byte block is XORed with a digest of the rolling key and appended to the output
        while (i < k)
        {
            byte abyte3[];
            try
            {
                abyte3 = MessageDigest.getInstance(AdWakeLock.decode("")).digest(abyte2);
            }
            catch (Exception _ex)
            {
                abyte3 = hexToBytes(digestHex(abyte2));
            }
            byte abyte4[] = xorBytes(16 + i <= k ? s1.substring(i, 16 + i).getBytes() : s1.substring(i).getBytes(), abyte3);
            byte abyte5[] = new byte[abyte0.length + abyte4.length];
            System.arraycopy(abyte0, 0, abyte5, 0, abyte0.length);
            System.arraycopy(abyte4, 0, abyte5, abyte0.length, abyte4.length);
            byte abyte6[] = new byte[abyte4.length + abyte2.length];
            System.arraycopy(abyte4, 0, abyte6, 0, abyte4.length);
            System.arraycopy(abyte2, 0, abyte6, abyte4.length, abyte2.length);
            byte abyte7[];
            if (abyte6.length > 512)
            {
                abyte7 = new byte[512];
                int k1 = 0;
                for (int l1 = 0; l1 < 512; k1 = l1)
                {
                    byte byte3 = abyte6[k1];
                    l1 = k1 + 1;
                    abyte7[k1] = byte3;
                }

            } else
            {
                abyte7 = abyte6;
            }
            byte abyte8[] = "".getBytes();
            i += 16;
            abyte2 = xorBytes(abyte8, abyte7);
            abyte0 = abyte5;
        }
        return Base64.encodeToString(abyte0, 10);
    }
}
