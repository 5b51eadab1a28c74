/*
 * Holds settings for cropping a photo: output size limits, crop box aspect ratio, zoom limit,
 * dimmed layer, frame and grid drawing, and save format and quality. It can be passed between
 * components as a Parcelable. writeToParcel flattens every field in declaration order, and the
 * nested Creator reads the same values back by position into the constructor, so the field list,
 * the write order and the read order must always match.
 */
package com.selravo.media.model

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

/**
 * The Creator passes its values positionally, so reordering, adding or removing a constructor
 * parameter also requires the same change in writeToParcel and createFromParcel.
 */
class PhotoCropOption(
    //截图后最大尺寸X
    var maxSizeX: Int = 0,
    //截图后最大尺寸Y
    var maxSizeY: Int = 0,
    //截图框长宽比例 X
    var ratioX: Float = 1.0F,
    //截图框长宽比例 Y
    var ratioY: Float = 1.0F,
    //图片旋转再压缩后的最大尺寸
    var maxBitmapSize: Int = 0,
    //图片可缩放的最大比例，是剪裁图片大小的十倍
    var maxScaleMultiplier: Float = 10.0F,
    var cropBoundsAnimDuration: Long = 500,

    //剪裁框暗层颜色，（半透明黑色）
    var dimmedLayerColor: Int = Color.parseColor("#8C000000"),
    //是否圆形剪裁框
    var circleDimmedLayer: Boolean = false,
    //是否显示剪裁框
    var showCropFrame: Boolean = true,
    //剪裁框颜色
    var cropFrameColor: Int = Color.WHITE,
    //剪裁框边宽
    var cropFrameStrokeWidth: Int = 1,
    //是否显示剪裁网格
    var showCropGrid: Boolean = false,
    //剪裁表格行数
    var cropGridRowCount: Int = 2,
    //剪裁表格列数
    var cropGridColumnCount: Int = 2,
    //剪裁框网格颜色
    var cropGridColor: Int = Color.WHITE,
    //剪裁框网格线宽
    var cropGridStrokeWidth: Int = 1,

    // 图片保存格式：JPEG,PNG
    var compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    // 图片保存质量 0-100
    var compressQuality: Int = 90,

    ) : Parcelable {

    /**
     * Returns 0 because the flattened values are only primitives and one string, with no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxSizeX)
        parcel.writeInt(maxSizeY)
        parcel.writeFloat(ratioX)
        parcel.writeFloat(ratioY)
        parcel.writeInt(maxBitmapSize)
        parcel.writeFloat(maxScaleMultiplier)
        parcel.writeLong(cropBoundsAnimDuration)
        parcel.writeInt(dimmedLayerColor)
        // Booleans are written as the ints 1 or 0, and createFromParcel turns them back with "!=
        // 0".
        parcel.writeInt(if (circleDimmedLayer) 1 else 0)
        parcel.writeInt(if (showCropFrame) 1 else 0)
        parcel.writeInt(cropFrameColor)
        parcel.writeInt(cropFrameStrokeWidth)
        parcel.writeInt(if (showCropGrid) 1 else 0)
        parcel.writeInt(cropGridRowCount)
        parcel.writeInt(cropGridColumnCount)
        parcel.writeInt(cropGridColor)
        parcel.writeInt(cropGridStrokeWidth)
        // The format is stored by its enum constant name, and createFromParcel restores it with
        // valueOf, so the name must exist as a CompressFormat constant on the reading side.
        parcel.writeString(compressFormat.name)
        parcel.writeInt(compressQuality)
    }

    class Creator : Parcelable.Creator<PhotoCropOption> {
        override fun createFromParcel(parcel: Parcel): PhotoCropOption {
            // Each read consumes the next value in write order, so the third read (a float) lands
            // in ratioX and the seventh (a long) in cropBoundsAnimDuration.
            return PhotoCropOption(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                Bitmap.CompressFormat.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
        }

        /**
         * Parcel uses this to size arrays before filling them when unparcelling a list of options.
         */
        override fun newArray(size: Int): Array<PhotoCropOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoCropOption> = Creator()
    }

}
