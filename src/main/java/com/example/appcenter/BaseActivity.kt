/*
 * Base for activities that build their screen through hooks. After setContentView is called with a
 * layout id, initViews, initListeners and initData run in that order. mContext holds
 * createActivity's result from onCreate onward.
 */
package com.example.appcenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

abstract class BaseActivity : FragmentActivity(), View.OnClickListener {
    lateinit var mContext:Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext=createActivity()
    }
    abstract fun createActivity(): Activity
    /**
     * Only this layout-id overload triggers the hooks; the other setContentView overloads skip
     * them.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initViews()
        initListeners()
        initData()
    }
    abstract fun initViews()
    abstract fun initListeners()
    abstract fun initData()
}
