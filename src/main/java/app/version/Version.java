/*
 * Deprecated three-part version number that orders, compares and hashes by major, then minor, then
 * patch. It prints as dotted text and travels through an Android Parcel as three ints.
 */
package app.version;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class Version implements Comparable<Version>, Parcelable {
    public final int major;
    public final int minor;
    public final int patch;

    /**
     * The keys are the base-36 strings of 0, 1 and 2, that is "0", "1" and "2".
     */
    public static final String KEY_MAJOR = Integer.toString(0, 36);
    public static final String KEY_MINOR = Integer.toString(1, 36);
    public static final String KEY_PATCH = Integer.toString(2, 36);
    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<Version> CREATOR = new Parcelable.Creator<Version>() {
        @Override // android.os.Parcelable.Creator
        public Version createFromParcel(Parcel in) {
            return new Version(in);
        }

        @Override // android.os.Parcelable.Creator
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /**
     * Reads in the same order that writeToParcel writes; changing either order alone would swap
     * the fields.
     */
    public Version(Parcel in) {
        this.major = in.readInt();
        this.minor = in.readInt();
        this.patch = in.readInt();
    }

    @Override // java.lang.Comparable
    public int compareTo(Version o) {
        // The first non-zero difference decides. 1.2.3 against 1.4.0 gives major 0, then minor 2 -
        // 4 = -2, so 1.2.3 sorts first.
        int difference = this.major - o.major;
        if (difference == 0) {
            difference = this.minor - o.minor;
            if (difference == 0) {
                return this.patch - o.patch;
            }
            return difference;
        }
        return difference;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so only Version instances can be equal.
        if (obj == null || Version.class != obj.getClass()) {
            return false;
        }
        Version other = (Version) obj;
        return this.major == other.major && this.minor == other.minor && this.patch == other.patch;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For 1.2.3 this gives (1 * 31 + 2) * 31 + 3 = 1026.
        int result = this.major;
        return (((result * 31) + this.minor) * 31) + this.patch;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.major);
        dest.writeInt(this.minor);
        dest.writeInt(this.patch);
    }
}
