/*
 * Signs in and opens DailyUsageGraphActivity before each test, then checks the usage chart for
 * each period and the package usage list with its filter sheet. The chart is read from the first
 * data set of the LineChart and from its x axis formatter. The list is read from view holders
 * after a forced measure and layout. The filter helper sets each spinner, calls its listener
 * directly with the same position, and then applies the sheet.
 */
package com.app.vianet.ui

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.vianet.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar

/** The usage chart by period and the package usage list with its filter (DailyUsageGraphActivity). */
class UsageGraphTest : ScreenSupport() {
    private lateinit var activity: DailyUsageGraphActivity
    /**
     * A getter, so it looks up the chart on the current activity each time it is read.
     */
    private val chart get() = activity.findViewById<LineChart>(R.id.lineChart)

    @Before
    fun open() {
        signIn()
        activity = open(DailyUsageGraphActivity::class.java)
        // Each test starts only after the chart has data and the package usage card is visible.
        waitFor { chart.data != null && activity.findViewById<View>(R.id.package_usage_card).visibility == View.VISIBLE }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The chart's download line (points 1 to n) and its x axis label at the last point. */
    private fun shown(): Pair<List<Float>, String> {
        val download = (chart.data.dataSets[0] as LineDataSet).values.map { it.y }
        // Asks for the label at x = n, the number of download points; with 23 points, the label at
        // 23 is read.
        return download to chart.xAxis.valueFormatter.getAxisLabel(download.size.toFloat(), chart.xAxis)
    }

    /**
     * Formats the present time in the default locale, so each expected label follows the current
     * hour, day or year.
     */
    private fun label(pattern: String) = SimpleDateFormat(pattern).format(Calendar.getInstance().time)

    private fun rows(): List<Pair<String, String>> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_data_usage)
        // Measures at a fixed 1080 px width with unbounded height, then lays out to the measured
        // height. This gives every adapter position a view holder, so the !! below finds one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.adapter!!.itemCount).map {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.txt_date_label).text.toString() to row.findViewById<TextView>(R.id.txt_date).text.toString()
        }
    }

    @Test
    fun showsTheSpeedChartOfEachPeriod() {
        assertEquals("FUP Enforced Level 0 :", text(R.id.tv_speed_label))
        assertEquals("100 Mbps", text(R.id.tv_speed))
        assertEquals("2.0 Mbps", text(R.id.tv_download_speed))
        var (download, lastLabel) = shown()
        // The daily chart has 23 points, the last one at 2048, and it is labelled with the current
        // hour.
        assertEquals(23, download.size)
        assertEquals(2048f, download.last(), 0.01f)
        assertEquals(label("HH:00"), lastLabel)

        // The weekly, monthly and yearly tabs give 6, 29 and 11 points, and each last label uses
        // that period's date pattern.
        for ((tab, points, pattern) in listOf(Triple(R.id.tv_weekly_graph, 6, "EEE"), Triple(R.id.tv_monthly_graph, 29, "dd MMM"),
                Triple(R.id.tv_yearly_graph, 11, "MMM yy"))) {
            activity.findViewById<View>(tab).performClick()
            waitFor { shown().first.size == points }
            assertEquals(label(pattern), shown().second)
        }
        // Going back to daily restores the 23 points.
        activity.findViewById<View>(R.id.tv_daily_graph).performClick()
        waitFor { shown().first.size == 23 }
    }

    @Test
    fun listsPackageUsageByMonthYearAndMode() {
        assertEquals("Days", text(R.id.tv_mode))
        assertEquals(label("yyyy"), text(R.id.tv_year))
        assertTrue(rows().isNotEmpty() && rows().all { it.first == "Date" })

        // Month position 7 is August, year position 1 is 2022 and mode position 0 is Session; mode
        // position 1 gives Days.
        filter(month = 7, year = 1, mode = 0)
        waitFor { text(R.id.tv_mode) == "Session" }
        assertEquals(listOf("August", "2022", "3"), listOf(text(R.id.tv_month), text(R.id.tv_year), text(R.id.tv_usage_count)))
        assertEquals("Start/Stop Time" to "2022-08-14 19:30:00 2022-08-14 21:30:00", rows()[0])
        assertEquals("7 GB", text(R.id.tv_total_usage))

        filter(month = 7, year = 1, mode = 1)
        waitFor { text(R.id.tv_mode) == "Days" }
        assertEquals(listOf("Date" to "2022-08-14", "Date" to "2022-08-20"), rows())
    }

    @Test
    @Config(qualifiers = "de")
    fun showsSpeedsAboveOneMbpsWhereTheLocaleWritesDecimalCommas() {
        // Under the de qualifier, both speeds are still written with a decimal point.
        assertEquals("2.27 Mbps", text(R.id.tv_total_speed))
        assertEquals("2.0 Mbps", text(R.id.tv_download_speed))
    }

    @Test
    fun filterKeepsTheCurrentYearWhenOnlyTheModeIsChanged() {
        activity.findViewById<View>(R.id.tv_filter).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        for (id in listOf(R.id.spnUsageFilterMon, R.id.spnUsageFilterYear, R.id.spnUsageFilter)) {
            val spinner = sheet.findViewById<Spinner>(id)
            // The month and year listeners get their current positions and the mode listener gets
            // 0. setSelection is never called, so only the mode changes and the year stays the
            // current one.
            val position = if (id == R.id.spnUsageFilter) 0 else spinner.selectedItemPosition
            spinner.onItemSelectedListener!!.onItemSelected(spinner, null, position, 0)
        }
        sheet.findViewById<View>(R.id.btn_apply_filter).performClick()
        waitFor { text(R.id.tv_mode) == "Session" }
        assertEquals(label("yyyy"), text(R.id.tv_year))
    }

    private fun filter(month: Int, year: Int, mode: Int) {
        activity.findViewById<View>(R.id.tv_filter).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        for ((id, position) in listOf(R.id.spnUsageFilterMon to month, R.id.spnUsageFilterYear to year, R.id.spnUsageFilter to mode)) {
            val spinner = sheet.findViewById<Spinner>(id)
            // setSelection moves the spinner, and then the listener is invoked directly with the
            // same position.
            spinner.setSelection(position)
            spinner.onItemSelectedListener!!.onItemSelected(spinner, null, position, 0)
        }
        sheet.findViewById<View>(R.id.btn_apply_filter).performClick()
    }
}
