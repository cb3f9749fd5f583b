package com.evnelia.anywhere.on.screen.writting.system.paintviewall

import android.graphics.Path

/**
 * Settings are captured when the stroke starts. eraseSize replaces strokeWidth when erase is true.
 */
class StrokePath(
    val color: Int, // Sử dụng màu với alpha đã được tích hợp
    val erase: Boolean,
    val path: Path,
    val strokeWidth: Int,
    val eraseSize: Int
)
