package com.talvenor.scram;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows one row per word length. m_listkeys and m_listResults are parallel lists, so index i of
 * both describes the same row.
 */
public class ResultsViewAdapter extends BaseAdapter{

	private Context m_context;
	private LayoutInflater m_layoutInflater;
	private ArrayList<StringBuffer> m_listResults;
	private ArrayList<Integer> m_listkeys;
	

	public ResultsViewAdapter(Context ctxt,ArrayList<Integer> listkeys,ArrayList<StringBuffer> listResults){
		m_context = ctxt;
		
		m_listResults = listResults;
		m_listkeys = listkeys;
		m_layoutInflater = LayoutInflater.from(m_context);
		
	}


	@Override
	public Object getItem(int position) {
	      // Returns the position itself, not the row data.
	      return position;
	}



	@Override
	public long getItemId(int position) {
	      return position;
	}


	@Override
	public int getCount() {
		
		// Row count follows m_listResults, so m_listkeys must hold at least as many entries or
		// getView fails.
		return m_listResults.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A ViewHolder keeps references to children views to avoid unneccessary calls
		// to findViewById() on each row.
		   ResultsViewHolder holder;

		    // When convertView is not null, we can reuse it directly, there is no need
		    // to reinflate it. We only inflate a new View when the convertView supplied
		    // by ListView is null.
		    if (convertView == null) {
		        convertView = m_layoutInflater.inflate(R.layout.textviewscrambler, null);

		        // Creates a ViewHolder and store references to the text view widgets.
		        holder = new ResultsViewHolder();
		        holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
		        holder.tvWords = (TextView) convertView.findViewById(R.id.tvwords);

		        
		        convertView.setTag(holder);
		    } else {
		        // Get the ViewHolder back to get fast access to the text views.
		        holder = (ResultsViewHolder) convertView.getTag();
		    }
		    
		// Title is the word length followed by the strletter string, e.g. "5 " plus that text.
		holder.tvTitle.setText(m_listkeys.get(position).toString()+" "+ m_context.getResources().getString(R.string.strletter));
		holder.tvWords.setText(m_listResults.get(position).toString());
		
		return convertView;
	
	}

	
	
}
