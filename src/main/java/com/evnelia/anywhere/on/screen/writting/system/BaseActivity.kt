/*
 * Gives each subclass a coroutine scope on the main thread, tied to a Job that onCreate creates
 * and onDestroy cancels, so launched work stops with the activity.
 */
package com.evnelia.anywhere.on.screen.writting.system

import android.os.Bundle
import com.example.jdrodi.helper.ActivityHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseActivity : com.example.jdrodi.BaseActivity(), CoroutineScope {
    private lateinit var job: Job

    /**
     * Reading this before onCreate throws, because job is still uninitialized.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
        ActivityHelper.setup(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
