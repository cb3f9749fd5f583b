/*
 * Lets a ViewGroup's children be looped over or used as a Sequence; each iteration reads
 * childCount live.
 */
package app.ui.views

import android.view.View
import android.view.ViewGroup

val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        override fun iterator(): Iterator<View> = this@children.iterator()
    }

operator fun ViewGroup.iterator(): MutableIterator<View> = object : MutableIterator<View> {
    private var index = 0
    override fun hasNext() = index < childCount
    override fun next() = getChildAt(index++) ?: throw IndexOutOfBoundsException()
    // Stepping index back makes the next call return the child that shifted into the removed slot.
    override fun remove() = removeViewAt(--index)
}
