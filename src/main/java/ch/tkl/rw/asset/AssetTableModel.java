/*
 * Shows a list of Blueprint objects as a seven-column table, one blueprint per row. Rows live in
 * an internal ArrayListModel, so clear and addAll change what the adapter shows. getValueAt maps
 * each column index to one Blueprint getter, so columnNames, columnClasses and that switch must
 * keep the same order.
 */
package ch.tkl.rw.asset;

import ch.tkl.rw.asset.model.Blueprint;
import ch.tkl.rw.asset.model.BlueprintType;
import ch.tkl.rw.asset.model.Category;
import ch.tkl.rw.asset.model.Product;
import ch.tkl.rw.asset.model.Provider;

import com.jgoodies.binding.adapter.AbstractTableAdapter;
import com.jgoodies.common.collect.ArrayListModel;

import java.util.List;

public class AssetTableModel extends AbstractTableAdapter<Blueprint> {
    private static final long serialVersionUID = 1L;
    
    private static final String[] columnNames = new String [] {"Provider", "Product", "Name", "Path", "Type", "Category", "ValidInScenarios"};
    /**
     * Matched to columnNames by index; for example, index 6 declares Boolean for ValidInScenarios,
     * letting the table choose a renderer per column.
     */
    private static final Class<?>[] columnClasses = new Class<?> [] { 
        Provider.class, 
        Product.class, 
        String.class, 
        String.class, 
        BlueprintType.class, 
        Category.class, 
        Boolean.class };
    
    private ArrayListModel<Blueprint> model = new ArrayListModel<Blueprint>();

    public AssetTableModel() {
        super(columnNames);
        // The model is registered once here, so later clear or addAll calls reach the adapter
        // without setting it again.
        setListModel(model);
    }

    public void clear() {
        model.clear();
    }

    public void addAll(List<Blueprint> data) {
        model.addAll(data);
    }
    
    public String getColumnName(int column) {
        return columnNames[column];
    }
    
    public Class<?> getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
    }
    
    public Object getValueAt(int rowIndex, int columnIndex) {
        Blueprint o = getRow(rowIndex);
        switch(columnIndex) {
        case 0 : return o.getProvider();
        case 1 : return o.getProduct();
        case 2 : return o.getName();
        case 3 : return o.getPath();
        case 4 : return o.getBlueprintType();
        case 5 : return o.getCategory();
        case 6 : return o.isValidInScenarios();
        default :
            // Reached only for an index outside 0 to 6; it returns this text as the cell value
            // instead of throwing.
            return "Unbekannte Spalte "+columnIndex;
        }
    }

}
