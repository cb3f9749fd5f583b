/*
 * Declares app-wide coroutine scopes for the Default and Main dispatchers; each SupervisorJob
 * keeps one failed child from cancelling its siblings.
 */
package com.evnelia.anywhere.on.screen.writting.system.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object Default : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default)

object Main : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main)
