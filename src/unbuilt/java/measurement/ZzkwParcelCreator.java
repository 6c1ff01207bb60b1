/*
 * Reads and writes zzkw objects in the SafeParcel format. Each field has its own id from 1 to 8,
 * and reading and writing must use the same ids and types.
 */
package measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzkw;

import safeparcel.SafeParcelWriter;

public final class ZzkwParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        // Gives the position where this object's data ends; the loop below reads fields only up to
        // it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        Long l = null;
        Float f = null;
        String str2 = null;
        String str3 = null;
        Double d = null;
        long j = 0;
        // Fields can arrive in any order; a field that never arrives keeps its default, 0 for the
        // primitives and null for the objects.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    j = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    l = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 5:
                    f = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case 6:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    d = SafeParcelReader.readDoubleObject(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their header length, so a parcel with extra
                    // fields can still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading ended exactly at end and did not overrun the object's bounds.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the field ids in order: 1 int, 2 String, 3 long, 4 Long, 5 Float, 6 and
        // 7 Strings, 8 Double.
        return new zzkw(i, str, j, l, f, str2, str3, d);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzkw[i];
    }

    public static void writeToParcel(zzkw zzkw, Parcel parcel, int i) {
        // The header is opened here and closed by finishObjectHeader, which writes the total
        // length that validateObjectHeader reads back as end.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, zzkw.zza);
        SafeParcelWriter.writeString(parcel, 2, zzkw.zzb, false);
        SafeParcelWriter.writeLong(parcel, 3, zzkw.zzc);
        SafeParcelWriter.writeLongObject(parcel, 4, zzkw.zzd, false);
        SafeParcelWriter.writeFloatObject(parcel, 5, (Float) null, false);
        SafeParcelWriter.writeString(parcel, 6, zzkw.zze, false);
        SafeParcelWriter.writeString(parcel, 7, zzkw.zzf, false);
        SafeParcelWriter.writeDoubleObject(parcel, 8, zzkw.zzg, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
