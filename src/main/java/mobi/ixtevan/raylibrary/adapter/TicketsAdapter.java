/*
 * Backs a list of an event's ticket types, each row showing the name, price with currency, how
 * many remain and a radio button for the choice. getView reuses a recycled row when one is offered
 * and looks up its views on every call. The radio reflects each ticket's own selected flag, so
 * changing the choice means changing those flags and refreshing the list.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.EventTicket;

/**
 * The ticket types of an event to reserve one of: name, price and how many are left; the picked
 * one is the ticket marked selected.
 */
public class TicketsAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<EventTicket> tickets;

    public TicketsAdapter(Context context, ArrayList<EventTicket> tickets) {
        this.mContext = context;
        this.tickets = tickets;
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public EventTicket getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the tickets' own ids rather than positions, so list callbacks that receive
        // an id get the ticket's id.
        return tickets.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_ticket, parent, false);
        }
        EventTicket ticket = tickets.get(position);
        TextView name = view.findViewById(R.id.textView_ticket_name);
        TextView price = view.findViewById(R.id.textView_ticket_price);
        TextView remaining = view.findViewById(R.id.textView_ticket_remaining);
        RadioButton selected = view.findViewById(R.id.radioButton_ticket_selected);

        name.setText(ticket.getName());
        // Currency first, then a space and the price, e.g. "USD 25".
        price.setText(String.format("%s %s", ticket.getCurrency(), ticket.getPrice()));
        // The remaining count is passed as the format argument of the string resource.
        remaining.setText(mContext.getString(R.string.a4_tickets_remaining, ticket.getRemaining()));
        // The check state is set on every call, so a recycled row never keeps the previous
        // ticket's choice.
        selected.setChecked(ticket.isSelected());
        // The list row takes the tap; the radio only shows the choice.
        selected.setClickable(false);
        selected.setFocusable(false);
        return view;
    }
}
