package app.installations;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

/** Generates random installation IDs. */
public final class FidGenerator {
  /** The bits placed in the upper half of the first byte. */
  public static final byte HEADER_BITS =
      Byte.parseByte("01110000", 2); // Hexadecimal 70

  /** Mask keeping the lower half of the first byte. */
  public static final byte HEADER_MASK = Byte.parseByte("00001111", 2); // Hexadecimal 0F

  /** Generates an installation ID of 22 URL-safe Base64 characters. */
  public static String generateFid() {
    // [1] Generate a random 128 bit UUID.
    UUID uuid = UUID.randomUUID();

    // Holds 17 bytes: the 16 UUID bytes plus one spare at the end. Without the spare, the 22nd
    // Base64 character would carry only 2 bits.
    ByteBuffer allBytes = ByteBuffer.wrap(new byte[17]);
    allBytes.putLong(uuid.getMostSignificantBits());
    allBytes.putLong(uuid.getLeastSignificantBits());
    byte[] firebaseInstallationId = allBytes.array();

    // [2] Keep a copy of the original first byte in the 17th byte.
    firebaseInstallationId[17 - 1] = firebaseInstallationId[0];

    // [3] Replace the upper 4 bits of the first byte with the header bits.
    firebaseInstallationId[0] = (byte) (HEADER_BITS | (HEADER_MASK & firebaseInstallationId[0]));
    // [4] Base64 encode, URL-safe, without padding or line breaks.

    String fidString =
        new String(
            Base64.encode(firebaseInstallationId, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
            Charset.defaultCharset());
    // [5] Keep the first 22 characters.
    return fidString.substring(0, 22);
  }
}
