package app.payment;

import com.app.vianet.data.response.DashboardResponse;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * X axis labels of the usage chart. The graph's points are evenly spaced and the last one is now, so point x lies
 * (size - 1 - x) steps back: an hour for the daily graph ("0"), a day for the weekly ("1") and monthly ("2") ones,
 * a month for the yearly one ("3").
 */
public final class DateAxisFormatter extends ValueFormatter {
    public final LineChart chart;
    public final ArrayList<DashboardResponse.Response.Graph> graphData;
    public final String graphType;

    public DateAxisFormatter(LineChart chart, ArrayList<DashboardResponse.Response.Graph> graphData, String graphType) {
        this.chart = chart;
        this.graphData = graphData;
        this.graphType = graphType;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        Calendar calendar = Calendar.getInstance();
        int stepsBack = graphData.size() - 1 - Math.round(value);
        switch (graphType) {
            case "0":
                calendar.add(Calendar.HOUR_OF_DAY, -stepsBack);
                return new SimpleDateFormat("HH:00").format(calendar.getTime());
            case "1":
                calendar.add(Calendar.DAY_OF_MONTH, -stepsBack);
                return new SimpleDateFormat("EEE").format(calendar.getTime());
            case "2":
                calendar.add(Calendar.DAY_OF_MONTH, -stepsBack);
                return new SimpleDateFormat("dd MMM").format(calendar.getTime());
            default:
                calendar.add(Calendar.MONTH, -stepsBack);
                return new SimpleDateFormat("MMM yy").format(calendar.getTime());
        }
    }
}
