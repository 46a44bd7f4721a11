/*
 * Caches one result row's title and word TextViews as the row view's tag.
 */
package com.talvenor.scram;

import android.widget.TextView;

class ResultsViewHolder {
	TextView tvTitle;
	TextView tvWords;
}
