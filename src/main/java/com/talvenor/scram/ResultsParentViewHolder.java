package com.talvenor.scram;

import android.widget.TextView;

/**
 * View holders for results display in an expandable UX
 * Parent views for categories and child views for words found
 */
class ResultsParentViewHolder {
	/**
	 * TextView view for the category title of each parent row
	 */
	TextView tvTitle;
}
