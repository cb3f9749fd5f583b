/*
 * Version-check reply; all fields default, so missing JSON keys stay false or empty.
 */
package com.evnelia.anywhere.on.screen.writting.system.api.model

data class ForceUpdateModel(
    val is_need_to_update: Boolean = false,
    val message: String = "",
    val status: Boolean = false
)
