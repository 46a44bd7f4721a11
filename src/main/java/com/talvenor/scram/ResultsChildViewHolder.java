package com.talvenor.scram;

import android.widget.TextView;

/**
 * View holders for results display in an expandable UX
 * Parent views for categories and child views for words found
 */
class ResultsChildViewHolder {
	//TextView view for words found in searches
	TextView tvWords;
}
