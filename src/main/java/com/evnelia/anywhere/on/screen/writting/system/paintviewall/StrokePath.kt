/*
 * Record of one stroke: its path plus color, mode and widths captured at start.
 */
package com.evnelia.anywhere.on.screen.writting.system.paintviewall

import android.graphics.Path

class StrokePath(
    val color: Int, // ARGB, alpha included
    val erase: Boolean,
    val path: Path,
    val strokeWidth: Int,
    val eraseSize: Int
)
