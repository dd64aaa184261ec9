/*
 * Flattens a MainScreenTemplateBackgroundData into an Android Parcel and rebuilds it from one. It
 * uses Parceler's IdentityCollection so that an instance met twice in one pass is written once and
 * afterwards referenced only by its identity number. writeToParcel and CREATOR each start a fresh
 * collection and pass it to the static write and read, which pass it on to the nested media
 * elements. Read must follow the write order exactly: identity, media count, each media element,
 * then category.
 */
package com.obrorix.torderex.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class MainScreenTemplateBackgroundData$$Parcelable
        implements Parcelable
{

  /**
   * This is the wrapped instance: writeToParcel writes it, and getParcel returns it unchanged.
   */
  private com.obrorix.torderex.model.MainScreenTemplateBackgroundData mainScreenTemplateBackgroundData$$0;

  public MainScreenTemplateBackgroundData$$Parcelable(com.obrorix.torderex.model.MainScreenTemplateBackgroundData mainScreenTemplateBackgroundData$$2) {
    mainScreenTemplateBackgroundData$$0 = mainScreenTemplateBackgroundData$$2;
  }

  public com.obrorix.torderex.model.MainScreenTemplateBackgroundData getParcel() {
    return mainScreenTemplateBackgroundData$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(mainScreenTemplateBackgroundData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.obrorix.torderex.model.MainScreenTemplateBackgroundData mainScreenTemplateBackgroundData$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet recorded; any other value means it was already
    // written in this pass, so only its identity goes out and the reader looks it up.
    int identity$$0 = identityMap$$0.getKey(mainScreenTemplateBackgroundData$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put records the instance and returns its new identity, which is written ahead of the
      // fields.
      parcel$$1.writeInt(identityMap$$0.put(mainScreenTemplateBackgroundData$$1));
      if (mainScreenTemplateBackgroundData$$1.media == null) {
        // The -1 marks a null list and keeps it apart from an empty list, which writes 0.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(mainScreenTemplateBackgroundData$$1.media.size());
        for (com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData mainScreenSubTemplateBackgroundData : mainScreenTemplateBackgroundData$$1.media) {
          // Every element shares the same identity collection, so an element repeated in the list
          // is written in full only once.
          com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData$$Parcelable.write(mainScreenSubTemplateBackgroundData, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // Category comes last, after all media, and read keeps that order.
      parcel$$1.writeString(mainScreenTemplateBackgroundData$$1.category);
    }
  }

  public static final Parcelable.Creator<com.obrorix.torderex.model.MainScreenTemplateBackgroundData$$Parcelable> CREATOR = new Creator<com.obrorix.torderex.model.MainScreenTemplateBackgroundData$$Parcelable>()
  {
    @Override
    public com.obrorix.torderex.model.MainScreenTemplateBackgroundData$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      // Each parcel is read with its own fresh identity collection.
      return new com.obrorix.torderex.model.MainScreenTemplateBackgroundData$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public com.obrorix.torderex.model.MainScreenTemplateBackgroundData$$Parcelable[] newArray(int size) {
      return new com.obrorix.torderex.model.MainScreenTemplateBackgroundData$$Parcelable[size];
    }
  };

  public static com.obrorix.torderex.model.MainScreenTemplateBackgroundData read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known identity means this instance was already read or is being read; the isReserved check rejects
    // a reference to one still under construction.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.obrorix.torderex.model.MainScreenTemplateBackgroundData) identityMap$$1.get(identity$$1);
    }
    // The new instance is registered under a reserved id before its fields are read, so nested
    // reads that refer back to it can find it.
    int identity$$2 = identityMap$$1.reserve();
    com.obrorix.torderex.model.MainScreenTemplateBackgroundData mainScreenTemplateBackgroundData$$3 = new com.obrorix.torderex.model.MainScreenTemplateBackgroundData();
    identityMap$$1.put(identity$$2, mainScreenTemplateBackgroundData$$3);
    java.util.ArrayList<com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData> arrayList$$0;
    int count$$0 = parcel$$3.readInt();
    // A negative count is the -1 written for a null list, so media comes back as null rather than
    // empty.
    if (count$$0 < 0) {
      arrayList$$0 = null;
    } else {
      arrayList$$0 = new java.util.ArrayList<com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData>(count$$0);
      for (int idx$$0 = 0; idx$$0 < count$$0; idx$$0++) {
        arrayList$$0.add((com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData) com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData$$Parcelable.read(parcel$$3, identityMap$$1));
      }
    }
    mainScreenTemplateBackgroundData$$3.media = arrayList$$0;
    mainScreenTemplateBackgroundData$$3.category = parcel$$3.readString();
    com.obrorix.torderex.model.MainScreenTemplateBackgroundData mainScreenTemplateBackgroundData$$2 = mainScreenTemplateBackgroundData$$3;
    // The object is stored again under the identity read from the parcel, so later references to
    // that number in this pass return this same object.
    identityMap$$1.put(identity$$1, mainScreenTemplateBackgroundData$$2);
    return mainScreenTemplateBackgroundData$$2;
  }

  @Override
  public int describeContents() {
    // Returning 0 flags no file descriptors or other special contents.
    return 0;
  }
}
