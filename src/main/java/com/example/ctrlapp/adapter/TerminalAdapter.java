/*
 * Binds a list of terminals to the item_terminal rows and keeps a per-terminal selected flag on
 * the model objects themselves. The adapter does not copy the list it is given: updateTerminals,
 * clearIP, clearSelectIP and the select methods all change that same list, and getTerminals hands
 * it back. Each change then redraws every row through notifyDataSetChanged. Checkbox and
 * switch-button actions are reported to the OnItemClickListener by terminal id.
 */
package com.example.ctrlapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ctrlapp.R;
import com.example.ctrlapp.api.ApiService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TerminalAdapter extends RecyclerView.Adapter<TerminalAdapter.ViewHolder> {
    private OnItemClickListener listener;
    private List<ApiService.Terminal> terminals;

    /**
     * Callbacks carry only the terminal id. OnCheckedChange is sent only when a box becomes
     * checked, never when it is unchecked.
     */
    public interface OnItemClickListener {
        void OnCheckedChange(String terminalId);

        void onSwitchClick(String terminalId);
    }

    public TerminalAdapter(List<ApiService.Terminal> terminals, OnItemClickListener listener) {
        this.terminals = terminals;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_terminal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ApiService.Terminal terminal = this.terminals.get(position);
        holder.tvId.setText(terminal.id);
        holder.tvIp.setText(terminal.ip);
        // Detach the listener of a recycled holder so it does not touch the previously bound terminal
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(terminal.selected);
        // The lambda captures this row's terminal. Unchecking still clears terminal.selected, but
        // it does not notify the listener.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Update the selection state in the data model
            terminal.selected = isChecked;

            // Forward the checked change event to the listener
            if (this.listener != null && isChecked) {
                this.listener.OnCheckedChange(terminal.id);
            }
        });
        holder.btnSwitch.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onSwitchClick(terminal.id);
            }
        });
    }

    /**
     * Selection is matched by id, not by object or position. For example, if old id "A" was
     * selected and the new list holds a fresh object with id "A", that object comes out selected.
     * Any id not in the old list starts unselected. When two old entries share an id, the later
     * one wins in the map.
     */
    public void updateTerminals(List<ApiService.Terminal> newTerminals) {
        // 备份当前选择状态
        Map<String, ApiService.Terminal> oldTerminalsMap = new HashMap<>();
        for (ApiService.Terminal terminal : this.terminals) {
            oldTerminalsMap.put(terminal.id, terminal);
        }

        // 更新终端列表并保留选择状态
        this.terminals.clear();
        for (ApiService.Terminal terminal : newTerminals) {
            ApiService.Terminal oldTerminal = oldTerminalsMap.get(terminal.id);
            if (oldTerminal != null && oldTerminal.selected) {
                terminal.selected = true;
            } else {
                terminal.selected = false; // 默认为未选择
            }
            this.terminals.add(terminal);
        }

        notifyDataSetChanged();
    }

    /**
     * Only the first terminal with a matching id gets the placeholder IP. A null or empty id, or
     * an empty list, returns without redrawing.
     */
    public void clearIP(String terminal_id){
        if (terminal_id == null || terminal_id.isEmpty() ||terminals== null || terminals.isEmpty())
            return;
        for (ApiService.Terminal terminal : terminals) {
            if (terminal.id.equals(terminal_id)) {
                terminal.ip = "-.-.-.-";
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void clearSelectIP(String ids_string){
        if (ids_string == null || ids_string.isEmpty() ||terminals== null || terminals.isEmpty())
            return;
        // The ids string is split on commas with no trimming. "a,b" matches ids "a" and "b", but
        // "a, b" yields " b", which matches no id. Every terminal whose id is in the list is
        // cleared, not just the first one.
        List<String> ids = Arrays.asList(ids_string.split(","));
        for (ApiService.Terminal terminal : terminals) {
            if (ids.contains(terminal.id)) {
                terminal.ip = "-.-.-.-";
            }
        }
        notifyDataSetChanged();
    }
    /**
     * This returns the live list, so callers can read the selected flags that the checkboxes have
     * set.
     */
    public List<ApiService.Terminal> getTerminals() {
        return terminals;
    }

    public void selectAll() {
        // Mark all items as selected and update the UI
        for (ApiService.Terminal terminal : terminals) {
            terminal.selected = true;
        }
        notifyDataSetChanged();
    }

    public void clearAllSelection() {
        // Mark all items as unselected and update the UI
        for (ApiService.Terminal terminal : terminals) {
            terminal.selected = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.terminals.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        Button btnSwitch;
        CheckBox checkBox;

        TextView tvId;
        TextView tvIp;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvId = itemView.findViewById(R.id.tv_id);
            this.tvIp = itemView.findViewById(R.id.tv_ip);
            this.checkBox = itemView.findViewById(R.id.checkbox);
            this.btnSwitch = itemView.findViewById(R.id.btn_switch);
        }
    }
}
