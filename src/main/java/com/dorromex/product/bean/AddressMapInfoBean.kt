/*
 * Address record parsed from JSON through Gson and passed between Android components as a
 * Parcelable. The secondary constructor reads fields in exactly the order writeToParcel writes
 * them, and CREATOR hands that constructor to the platform. Any field that is added, removed or
 * reordered must be changed on both sides together, or later reads will shift onto the wrong
 * values.
 */
package com.dorromex.product.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddressMapInfoBean(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("userId")
    val userId: Int? = 0,
    @SerializedName("contactName")
    val contactName: String? = "",
    @SerializedName("contactPhone")
    val contactPhone: String? = "",
    @SerializedName("locationAddress")
    val locationAddress: String? = "",
    @SerializedName("detailAddress")
    val detailAddress: String? = "",
    @SerializedName("longitude")
    val longitude: Double? = 0.0,
    @SerializedName("latitude")
    val latitude: Double? = 0.0,
    @SerializedName("province")
    val province: Int = 0,
    @SerializedName("provinceName")
    val provinceName: String? = "",
    @SerializedName("city")
    val city: Int = 0,
    @SerializedName("cityName")
    val cityName: String? = "",
    @SerializedName("area")
    val area: Int = 0,
    @SerializedName("areaName")
    val areaName: String? = "",
    @SerializedName("type")
    val type: Int? = 0,
    @SerializedName("userType")
    val userType: String? = ""
) : Parcelable {
    // Nullable numbers are preceded by a presence flag (1 = value follows, 0 = null)
    constructor(source: Parcel) : this(
        if (source.readInt() != 0) source.readInt() else null,
        if (source.readInt() != 0) source.readInt() else null,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) source.readDouble() else null,
        if (source.readInt() != 0) source.readDouble() else null,
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readString(),
        if (source.readInt() != 0) source.readInt() else null,
        source.readString()
    )

    /**
     * No file descriptors are carried, so there are no special content flags.
     */
    override fun describeContents() = 0

    /**
     * Each nullable number is written as a flag and then the value: id = 5 writes 1 then 5, while
     * id = null writes only 0. Strings go straight through, since Parcel strings may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id)
        } else {
            dest.writeInt(0)
        }
        if (userId != null) {
            dest.writeInt(1)
            dest.writeInt(userId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(contactName)
        dest.writeString(contactPhone)
        dest.writeString(locationAddress)
        dest.writeString(detailAddress)
        if (longitude != null) {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        } else {
            dest.writeInt(0)
        }
        if (latitude != null) {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        } else {
            dest.writeInt(0)
        }
        // province, city and area are non-null Ints, so they are written without a flag and read
        // back with a plain readInt.
        dest.writeInt(province)
        dest.writeString(provinceName)
        dest.writeInt(city)
        dest.writeString(cityName)
        dest.writeInt(area)
        dest.writeString(areaName)
        if (type != null) {
            dest.writeInt(1)
            dest.writeInt(type)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(userType)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field on the class, which is where the Android
         * Parcelable mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddressMapInfoBean> = object :
                Parcelable.Creator<AddressMapInfoBean> {
            override fun createFromParcel(source: Parcel): AddressMapInfoBean = AddressMapInfoBean(source)
            // Returns an array of the requested size with every slot null, for the platform's
            // typed-array reads.
            override fun newArray(size: Int): Array<AddressMapInfoBean?> = arrayOfNulls(size)
        }
    }

}
