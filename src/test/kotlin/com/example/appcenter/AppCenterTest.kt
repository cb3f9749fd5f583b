/*
 * Tests the more-apps screen and its adapters. MoreAppsActivity gets a Home list through
 * EXTRA_HOME_LIST and shows it as TopThreeAppsAdapter rows; the other adapters are swapped onto
 * the same RecyclerView, so every row type is checked the same way. Taps open links, read through
 * next() as the data URI of the started activity, and a second tap within 1.5 s is dropped. The
 * selected category in MoreAppsState is static and is reset after each test. The parcel round trip
 * of Home and the titles of the pager adapter are also covered.
 */
package com.example.appcenter

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.appcenter.adapter.*
import com.example.appcenter.retrofit.model.Data
import com.example.appcenter.retrofit.model.Home
import com.example.appcenter.retrofit.model.SubCategory
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppCenterTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Builds an entry with the given name and link, installs "1M+", package "p.<name>" and a
     * default star rating of "4.5"; the other fields are fixed.
     */
    private fun sub(name: String, link: String, star: String? = "4.5") =
        SubCategory(1, 1, name, 1, "", star, "1M+", link, "p.$name", "", 2, "")
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Reading removes the entry, and the result is null when nothing was started.
     */
    private fun next() = shadowOf(app).nextStartedActivity?.data?.toString()
    private fun text(v: View) = (v as android.widget.TextView).text.toString()

    private fun open(vararg homes: Home): MoreAppsActivity {
        val i = Intent(app, MoreAppsActivity::class.java).putParcelableArrayListExtra(MoreAppsActivity.EXTRA_HOME_LIST, arrayListOf(*homes))
        val a = Robolectric.buildActivity(MoreAppsActivity::class.java, i).setup().get()
        idle(2000) // past the 1.5 s tap interval
        return a
    }

    @Suppress("UNCHECKED_CAST")
    private fun <VH : RecyclerView.ViewHolder> rows(a: MoreAppsActivity, adapter: RecyclerView.Adapter<VH>? = null): List<VH> {
        val rv = a.findViewById<RecyclerView>(AppIds.rv_more_apps)
        if (adapter != null) rv.adapter = adapter
        idle(100)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it) as VH }
    }

    @After
    fun reset() = MoreAppsState.setSelectedCategory(null)

    @Test
    fun moreAppsShowsSectionsAndDropsQuickSecondTap() {
        // The first section has four entries, of which only the first three are shown; the second
        // has a blank title " " and two entries, which hides the title, its background and the
        // text of the empty third slot.
        val a = open(Home(1, 1, "Top", 1, "c", listOf(sub("A", "https://a.test/"), sub("B", "x"), sub("C", "x"), sub("D", "x"))),
            Home(2, 2, " ", 1, "c", listOf(sub("E", "x"), sub("F", "https://f.test/"))))
        val (r0, r1) = rows<TopThreeAppsAdapter.TopThreeViewHolder>(a)
        assertEquals("Top", text(r0.title))
        assertEquals(View.VISIBLE, r0.title.visibility)
        assertEquals(listOf("A", "B", "C"), listOf(r0.name1, r0.name2, r0.name3).map(::text))
        assertEquals(listOf(View.GONE, View.GONE), listOf(r1.title.visibility, r1.titleBg.visibility))
        assertEquals(listOf("E", "F", ""), listOf(r1.name1, r1.name2, r1.name3).map(::text))
        // The tap on F opens its link; a tap on A straight after it, though in another row, is
        // dropped, so the 1.5 s guard is shared across rows.
        r1.card2.performClick()
        assertEquals("https://f.test/", next())
        r0.card1.performClick()
        assertNull(next())
        idle(1600)
        r0.card1.performClick()
        assertEquals("https://a.test/", next())
        // a recycled row takes on the next entry whole
        val adapter = r0.bindingAdapter as TopThreeAppsAdapter
        val margins = (r0.card1.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        // Binding r0 to position 1 and r1 to position 0 swaps their contents: r1 shows the title
        // again with the same top margin r0 had, and r0 shows the shorter section.
        adapter.bindViewHolder(r0, 1)
        adapter.bindViewHolder(r1, 0)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(r1.title.visibility, r1.titleBg.visibility))
        assertEquals(margins, (r1.card1.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        assertEquals(listOf("E", "F", ""), listOf(r0.name1, r0.name2, r0.name3).map(::text))
        idle(1600)
        // After rebinding, r0 has no third entry, so tapping card3 opens nothing even after the
        // guard interval.
        r0.card3.performClick()
        assertNull(next())
    }

    @Test
    fun moreAndBackAppsRowsOpenStorePage() {
        val a = open()
        val apps = listOf(Data("", "com.x.one", "One"), Data("", "com.x.two", "Two"))
        val more = rows(a, MoreAppsAdapter(a, apps))
        assertEquals(listOf("One", "Two"), more.map { text(it.nameView) })
        more[1].itemView.performClick()
        assertEquals("market://details?id=com.x.two", next())
        // no store app: web page
        val web = "https://play.google.com/store/apps/details?id=com.x.one"
        // With checkActivities on, only intents that have a handler resolve; registering one for
        // the web URL alone leaves the market URI unresolved.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "w"; name = "W" } })
        rows(a, BackAppsAdapter(a, apps))[0].itemView.performClick()
        assertEquals(web, next())
    }

    @Test
    fun otherAppsRowShowsNameInstallsScore() {
        val a = open()
        val r = rows(a, OtherAppsAdapter(a, arrayListOf(sub("Other", "https://o.test/"))))[0]
        assertEquals(listOf("Other", "1M+"), listOf(text(r.nameView), text(r.installsView)))
        // The rating bar's score is parsed from the "4.5" star string.
        assertEquals(4.5f, r.ratingBar.score, 0f)
        r.itemView.performClick()
        assertEquals("https://o.test/", next())
    }

    @Test
    fun selectedCategoryTintsBackgroundsAndAdMarks() {
        MoreAppsState.setSelectedCategory(Color.RED)
        // PorterDuffColorFilter equality compares colour and mode, so each view must carry an
        // SRC_IN filter in the selected red.
        val tint = PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)
        val a = open(Home(1, 1, "T", 1, "c", listOf(sub("A", "x"))))
        val t = rows<TopThreeAppsAdapter.TopThreeViewHolder>(a)[0]
        val o = rows(a, OtherAppsAdapter(a, arrayListOf(sub("O", "x"))))[0]
        val b = rows(a, BackAppsAdapter(a, listOf(Data("", "p", "B"))))[0]
        listOf(t.titleBg, t.appBg1, t.appBg3, t.ad1, t.ad3, o.bgImage, o.adImage, b.adIcon).forEach { assertEquals(tint, it.colorFilter) }
    }

    @Test
    fun sliderMakesOnePagePerItemAndTapOpensLink() {
        val a = open()
        val pager = ViewPager(a)
        pager.adapter = TopSliderAdapter(a, listOf(sub("A", "https://a.test/"), sub("B", "https://b.test/")))
        // The pager is added to the activity at 200 px high so that it lays out and creates its
        // pages.
        a.addContentView(pager, LayoutParams(LayoutParams.MATCH_PARENT, 200))
        idle(100)
        assertEquals(2, pager.childCount)
        assertEquals(120, a.findViewById<android.widget.ImageView>(AppIds.iv_auto_image_slider).drawable.intrinsicWidth)
        assertEquals("thumb_small", a.resources.getResourceEntryName(DrawableIds.thumb_small))
        pager.getChildAt(1).performClick()
        assertEquals("https://b.test/", next())
    }

    @Test
    fun homeWithSubCategoriesSurvivesParcel() {
        // A null star rating is included so that the round trip also covers the nullable field.
        val h = Home(3, 4, "Top", 1, "games", listOf(sub("A", "https://a.test/", null), sub("B", "market://details?id=b")))
        val p = Parcel.obtain()
        h.writeToParcel(p, 0)
        // The parcel is rewound to position 0 before reading, otherwise reading would start after
        // the written data.
        p.setDataPosition(0)
        assertEquals(h, Home.CREATOR.createFromParcel(p))
        p.recycle()
    }

    @Test
    fun homePagerAdapterGivesTitles() {
        // Pages get their titles in the order fragments are added.
        val pa = HomePagerAdapter(open().supportFragmentManager)
        pa.addFragment(Fragment(), "Games")
        pa.addFragment(Fragment(), "Tools")
        assertEquals(listOf("Games", "Tools"), (0 until pa.count).map { pa.getPageTitle(it) })
    }
}
