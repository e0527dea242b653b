/*
 * Parcelable value holder for a download's progress, current file size and total file size, each
 * an Integer that may be null. writeToParcel puts the three values into a Parcel in a fixed order,
 * and the Creator reads them back in that same order to rebuild an equal object. equals, hashCode
 * and toString compare, hash and print all three fields, treating null as an ordinary value.
 */
package app.download;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgress implements Parcelable {

    public Integer progress;

    public Integer currentFileSize;

    public Integer totalFileSize;

    public static final Creator CREATOR = new Creator(null);

    public static final class Creator implements Parcelable.Creator {
        public Creator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Reads must follow the write order of progress, current size, total size; swapping
            // any two would silently put sizes into the wrong fields.
            Object progress = parcel.readValue(Integer.TYPE.getClassLoader());
            Object currentFileSize = parcel.readValue(Integer.TYPE.getClassLoader());
            Object totalFileSize = parcel.readValue(Integer.TYPE.getClassLoader());
            // Any value read back that is not an Integer, such as a written null, becomes null in
            // the new object rather than failing the cast.
            return new DownloadProgress(progress instanceof Integer ? (Integer) progress : null, currentFileSize instanceof Integer ? (Integer) currentFileSize : null, totalFileSize instanceof Integer ? (Integer) totalFileSize : null);
        }

        @Override
        public Object[] newArray(int size) {
            return new DownloadProgress[size];
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.progress);
        parcel.writeValue(this.currentFileSize);
        parcel.writeValue(this.totalFileSize);
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the content flags are 0.
        return 0;
    }

    // Each set bit of mask leaves the matching argument null
    public DownloadProgress(Integer progress, Integer currentFileSize, Integer totalFileSize, int mask) {
        this.progress = (mask & 1) != 0 ? null : progress;
        this.currentFileSize = (mask & 2) != 0 ? null : currentFileSize;
        this.totalFileSize = (mask & 4) != 0 ? null : totalFileSize;
    }

    public DownloadProgress(Integer progress, Integer currentFileSize, Integer totalFileSize) {
        this.progress = progress;
        this.currentFileSize = currentFileSize;
        this.totalFileSize = totalFileSize;
    }

    public DownloadProgress() {
        // Mask 7 is 1, 2 and 4 together, so all three fields start null.
        this(null, null, null, 7);
    }

    @Override
    public boolean equals(Object obj) {
        // Fields are compared with null-safe equality, so two objects with all fields null are
        // equal.
        return this == obj || ((obj instanceof DownloadProgress) && Intrinsics.areEqual(this.progress, ((DownloadProgress) obj).progress) && Intrinsics.areEqual(this.currentFileSize, ((DownloadProgress) obj).currentFileSize) && Intrinsics.areEqual(this.totalFileSize, ((DownloadProgress) obj).totalFileSize));
    }

    @Override
    public int hashCode() {
        Integer num = this.progress;
        int i = 0;
        // Each field's hash is folded in with a factor of 31, null counting as 0: progress 1,
        // current 2, total 3 give (1 × 31 + 2) × 31 + 3 = 1026.
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        Integer num2 = this.currentFileSize;
        hashCode = (hashCode + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.totalFileSize;
        if (num3 != null) {
            i = num3.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Produces text like Download(progress=50, currentFileSize=10, totalFileSize=20), printing
        // null for an unset field.
        StringBuilder builder = new StringBuilder("Download(progress=");
        builder.append(this.progress);
        builder.append(", currentFileSize=");
        builder.append(this.currentFileSize);
        builder.append(", totalFileSize=");
        builder.append(this.totalFileSize);
        builder.append(")");
        return builder.toString();
    }
}
