/*
 * App listing record that can travel in Intents as a Parcelable. writeToParcel and
 * Creator.createFromParcel must keep the same field order and types, because a parcel is read back
 * by position.
 */
package com.example.appcenter.retrofit.model

import android.os.Parcel
import android.os.Parcelable

data class SubCategory(
    var id: Int,
    var position: Int,
    var name: String,
    var is_active: Int,
    var icon: String,
    var star: String?,
    var installed_range: String,
    var app_link: String,
    var package_name: String,
    var short_description: String,
    var category_id: Int,
    var banner_image: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(position)
        parcel.writeString(name)
        parcel.writeInt(is_active)
        parcel.writeString(icon)
        // star is the only nullable field; it may be written as null and is read back without a
        // non-null assertion.
        parcel.writeString(star)
        parcel.writeString(installed_range)
        parcel.writeString(app_link)
        parcel.writeString(package_name)
        parcel.writeString(short_description)
        parcel.writeInt(category_id)
        parcel.writeString(banner_image)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubCategory> {
        override fun createFromParcel(parcel: Parcel): SubCategory {
            // Reads fields in write order; a null in any other string field makes its !! assertion
            // throw.
            return SubCategory(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt(),
                parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection to
         * rebuild the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubCategory> = Creator()
    }
}
