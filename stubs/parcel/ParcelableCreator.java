// Stand-in for ExoPlayer's merged Parcelable.Creator (library not available here): kind 4 rebuilds an AitDescriptor.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import ait.model.AitDescriptor;

public class ParcelableCreator implements Parcelable.Creator<AitDescriptor> {
    /**
     * The kind is ignored, so every instance rebuilds an AitDescriptor.
     */
    public ParcelableCreator(int kind) {
    }

    @Override
    public AitDescriptor createFromParcel(Parcel parcel) {
        String url = parcel.readString();
        return new AitDescriptor(url, parcel.readInt());
    }

    @Override
    public AitDescriptor[] newArray(int size) {
        return new AitDescriptor[size];
    }
}
