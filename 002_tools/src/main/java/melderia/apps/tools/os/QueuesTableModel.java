/*
 * A read-only Swing table model whose updateTable replaces every row with four fixed single-column
 * queue labels and fires one data-changed event.
 */
package melderia.apps.tools.os;

import javax.swing.table.DefaultTableModel;

public class QueuesTableModel extends DefaultTableModel {
    
    String[] contents =  { "queue 1", "queue 2", "queue 3", "queue 4"};

    public QueuesTableModel() {
        
    }

    public QueuesTableModel(Object columnNames[]) {
        super(columnNames, 0);
    }

    public QueuesTableModel(Object data[][], Object columnNames[]) {
        super(data, columnNames);
    }

    public void updateTable() {
                // Clearing first means repeated calls keep exactly four rows instead of adding
                // more.
                getDataVector().clear();
                for (String s : contents) {
                    addRow(new String[]{s});
                }
                fireTableDataChanged();
    }

   
    @Override
    public boolean isCellEditable(int r, int c) {
        return false;
    }
}
