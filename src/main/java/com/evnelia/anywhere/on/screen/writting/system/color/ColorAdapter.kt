/*
 * Shows color swatches and tracks one selected position, which starts from a saved preference.
 * Tapping a swatch moves the selection, redraws the old and new rows, and passes the tapped
 * position to the ValueListener.
 */
package com.evnelia.anywhere.on.screen.writting.system.color

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.anywhere.on.screen.writting.system.R
import com.evnelia.anywhere.on.screen.writting.system.model.ColorModel
import com.evnelia.anywhere.on.screen.writting.system.util.PrefsManager
import com.evnelia.anywhere.on.screen.writting.system.util.ValueListener
import java.util.ArrayList

class ColorAdapter(
    private val context: Context,
    list_model: ArrayList<ColorModel>,
    private val imageClick: ValueListener
) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {
    private var models: ArrayList<ColorModel>
    /**
     * The selected index is not checked against the list size, so a saved value past the end
     * highlights no row.
     */
    private var selectedPosition = 0
    private val tag = "TAG"

    inner class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorContainer: LinearLayout = itemView.findViewById(R.id.lv_colorchange)
        val clickContainer: LinearLayout = itemView.findViewById(R.id.lv_visiblclick)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.clickContainer.isSelected = selectedPosition == position
        if (selectedPosition == position) {
            holder.clickContainer.visibility = View.VISIBLE
        } else {
            holder.clickContainer.visibility = View.GONE
        }
        val resColor = ContextCompat.getColor(
            context,
            models[position].colorResId()
        )
        // The color int is turned into hex and parsed back. For opaque red, 0xFFFF0000, this gives
        // "#ffff0000", which parses to the same value.
        holder.colorContainer.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#" + Integer.toHexString(resColor)))
        holder.colorContainer.setOnClickListener(View.OnClickListener {
            // Only a real change redraws rows: the old row is redrawn to hide its marker, then the
            // new row to show it.
            if (selectedPosition != position) {
                notifyItemChanged(selectedPosition)
                selectedPosition = position
                notifyItemChanged(selectedPosition)
            }
            Log.e(tag, "select corol selected")
            // The listener is called even when the already selected swatch is tapped again.
            imageClick.accept(position)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.color_row_dialog, parent, false)
        return ColorViewHolder(view)
    }

    override fun getItemCount(): Int {
        return models.size
    }

    init {
        models = list_model
        selectedPosition = PrefsManager.getInt(context, "color_draw_firsty_positionsvae")
    }
}
