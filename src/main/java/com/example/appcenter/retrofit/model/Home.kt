/*
 * Serializes a Home record and its SubCategory children into a Parcel and rebuilds it, with the
 * same field layout as AppCenter. Reading must mirror writing: id, position, name, is_active,
 * catgeory, list size, then each child. A mismatch shifts every later read.
 */
package com.example.appcenter.retrofit.model

import android.os.Parcel
import android.os.Parcelable

data class Home(
    var id: Int,
    var position: Int,
    var name: String,
    var is_active: Int,
    var catgeory: String,
    var sub_category: List<SubCategory>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(position)
        parcel.writeString(name)
        parcel.writeInt(is_active)
        parcel.writeString(catgeory)
        parcel.writeInt(sub_category.size)
        // Each child writes its own fields inline, so the parcel holds no per-child length or
        // boundary marker.
        for(v in sub_category){
            v.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Home> {
        override fun createFromParcel(parcel: Parcel): Home {
            val id = parcel.readInt()
            val position = parcel.readInt()
            val name = parcel.readString()
            val is_active = parcel.readInt()
            val catgeory = parcel.readString()
            val sub_size = parcel.readInt()

            // sub_size only presizes the list; the loop below is what consumes that many child
            // records.
            var sub_category = ArrayList<SubCategory>(sub_size)
            for(i in 0 until sub_size){
                sub_category.add(SubCategory.CREATOR.createFromParcel(parcel))
            }
            return Home(id, position, name!!, is_active, catgeory!!, sub_category)
        }

        override fun newArray(size: Int): Array<Home?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Home> = Creator()
    }
}
