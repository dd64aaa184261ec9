/*
 * Lets a MainScreenSubTemplateBackgroundData travel in an Android Parcel. Both write and read keep
 * an identity map. An object is written in full the first time: its key, then id, image_url and
 * zip_url. After that only its key is written, and read turns each key back into one shared
 * instance. read must take the fields in the same order write puts them, or every later value
 * comes from the wrong position.
 */
package com.obrorix.torderex.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes and reads fields in a fixed order (identity, id, image url, zip url); read must mirror
 * write exactly.
 */
@SuppressWarnings("unchecked")
public class MainScreenSubTemplateBackgroundData$$Parcelable
        implements Parcelable
{

  private com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData mainScreenSubTemplateBackgroundData$$0;

  public MainScreenSubTemplateBackgroundData$$Parcelable(com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData mainScreenSubTemplateBackgroundData$$2) {
    mainScreenSubTemplateBackgroundData$$0 = mainScreenSubTemplateBackgroundData$$2;
  }

  public com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData getParcel() {
    return mainScreenSubTemplateBackgroundData$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A fresh map here finds repeats only within this one call; the static write takes a map so
    // that several objects can share one.
    write(mainScreenSubTemplateBackgroundData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData mainScreenSubTemplateBackgroundData$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet in the map.
    int identity$$0 = identityMap$$0.getKey(mainScreenSubTemplateBackgroundData$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // Example: writing one object twice into the same map gives key, id, image_url, zip_url,
      // then the key alone, and read returns the same instance both times.
      parcel$$1.writeInt(identityMap$$0.put(mainScreenSubTemplateBackgroundData$$1));
      parcel$$1.writeInt(mainScreenSubTemplateBackgroundData$$1.id);
      parcel$$1.writeString(mainScreenSubTemplateBackgroundData$$1.image_url);
      parcel$$1.writeString(mainScreenSubTemplateBackgroundData$$1.zip_url);
    }
  }

  public static final Parcelable.Creator<com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData$$Parcelable> CREATOR = new Creator<com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData$$Parcelable>()
  {
    @Override
    public com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData$$Parcelable[] newArray(int size) {
      return new com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData$$Parcelable[size];
    }
  };

  public static com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is present but only reserved points back at an instance still being built, so
      // reading stops with an exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData) identityMap$$1.get(identity$$1);
    }
    // The new instance goes under a reserved key first, and the parcel's own key is bound only
    // once the fields are read.
    int identity$$2 = identityMap$$1.reserve();
    com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData mainScreenSubTemplateBackgroundData$$3 = new com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData();
    identityMap$$1.put(identity$$2, mainScreenSubTemplateBackgroundData$$3);
    mainScreenSubTemplateBackgroundData$$3.id = parcel$$3.readInt();
    mainScreenSubTemplateBackgroundData$$3.image_url = parcel$$3.readString();
    mainScreenSubTemplateBackgroundData$$3.zip_url = parcel$$3.readString();
    com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData mainScreenSubTemplateBackgroundData$$2 = mainScreenSubTemplateBackgroundData$$3;
    // Binding the parcel's key lets a later copy of that key, handled by the branch above, return
    // this instance without reading fields again.
    identityMap$$1.put(identity$$1, mainScreenSubTemplateBackgroundData$$2);
    return mainScreenSubTemplateBackgroundData$$2;
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }
}
