/*
 * Shows a chart for one stock symbol in a web view by filling in an embedded HTML chart-widget
 * template. setStockName supplies the symbol before the view is created. onCreateView binds the
 * views and calls loadInfo. loadInfo hides the web view when there is no symbol; otherwise it
 * escapes the symbol, substitutes it and a screen-scaled height into the template, and loads the
 * page. Both the close and cancel buttons dismiss.
 */
package com.alvorix.app.Company.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.R;

import helpers.Util;

import im.delight.android.webview.AdvancedWebView;

public class StockChartDialog extends PopUpDialogFragment {

    String stockName;

    @BindView(R.id.stockChartWebView)
    AdvancedWebView stockChartWebView;

    /**
     * Template with two placeholders replaced by plain text substitution, the token STOCK_NAME and
     * the literal 250px, so loadInfo must be changed along with either of them.
     */
    String TRADING_VIEW_SCRIPT =  "<!-- TradingView Widget BEGIN -->\n" +
            "<div class=\"tradingview-widget-container\">\n" +
            "  <div id=\"tradingview\"></div>\n" +
            "  \n" +
            "  <script type=\"text/javascript\" src=\"https://s3.tradingview.com/tv.js\"></script>\n" +
            "  <script type=\"text/javascript\">\n" +
            "  new TradingView.MediumWidget(\n" +
            "  {\n" +
            "  \"symbols\": [\n" +
            "    [\"STOCK_NAME\"]\n" +
            "  ],\n" +
            "  \"chartOnly\": false,\n" +
            "  \"width\": '100%',\n" +
            "  \"height\": '250px',\n" +
            "  \"locale\": \"en\",\n" +
            "  \"colorTheme\": \"light\",\n" +
            "  \"gridLineColor\": \"#F0F3FA\",\n" +
            "  \"trendLineColor\": \"#2196F3\",\n" +
            "  \"fontColor\": \"#787B86\",\n" +
            "  \"underLineColor\": \"#E3F2FD\",\n" +
            "  \"isTransparent\": false,\n" +
            "  \"autosize\": false,\n" +
            "  \"container_id\": \"tradingview\"\n" +
            "}\n" +
            "  );\n" +
            "  </script>\n" +
            "</div>\n" +
            "<!-- TradingView Widget END -->";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dimBackground();

        View view = inflater.inflate(R.layout.dialog_stock_chart, container,false);
        ButterKnife.bind(this,view);

        loadInfo();

        return view;
    }

    private void loadInfo() {

        // With a null or empty symbol nothing is loaded and the chart area is hidden.
        if (stockName == null || stockName.isEmpty()) {
            stockChartWebView.setVisibility(View.GONE);
            return;
        }

        stockChartWebView.setVisibility(View.VISIBLE);

        // Escape the symbol so it stays inside the script's string literal
        String escapedStockName = stockName.replace("\\", "\\\\").replace("\"", "\\\"").replace("<", "\\u003C");

        // A chrome client lets the page's scripts run their browser-side features such as dialogs
        // and progress.
        stockChartWebView.setWebChromeClient(new WebChromeClient());
        stockChartWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Blocks insecure resources from loading into the page.
        stockChartWebView.setMixedContentAllowed(false);
        // Escaping replaces backslashes first so the backslashes added for quotes are not doubled;
        // for example A"B becomes A\"B inside the script's string. The 250px height is replaced by
        // 140 dp converted to pixels for the current screen.
        stockChartWebView.loadHtml(TRADING_VIEW_SCRIPT.replace("STOCK_NAME", escapedStockName).replace("250px", Util.dipToPixels(getContext(),140f) + "px"));
    }

    @OnClick({R.id.close, R.id.cancel})
    public void onClosePressed(View view)
    {
        dismiss();
    }

    /**
     * Must be called before the view is created, since loadInfo reads the symbol only once, from
     * onCreateView.
     */
    public StockChartDialog setStockName(String stockName) {
        this.stockName = stockName;
        return this;
    }
}
