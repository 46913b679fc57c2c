/*
 * Builds Anchor locators from one or two Property name/value pairs, tagged "d" for descendant or
 * "c" for child, and builds Cell objects from a row and column.
 */
package au.com.cytania.rft2selenium.util;

import au.com.cytania.rft2selenium.items.Cell;
import au.com.cytania.rft2selenium.items.Column;
import au.com.cytania.rft2selenium.items.Row;
import au.com.cytania.rft2selenium.objects.Anchor;

public class SubitemFactory {
    /**
     * Values are cast to String, so a non-String value throws ClassCastException. A single pair
     * leaves the second name and value null, and zero or more than two pairs throw.
     */
    private static Anchor atRelationShip(String relationShip, Property... propertys){
        switch(propertys.length){
            case 1:
                return new Anchor(propertys[0].getPropertyName(), (String)propertys[0].getPropertyValue(),null,null,relationShip);
            case 2:
                return new Anchor(propertys[0].getPropertyName(), (String)propertys[0].getPropertyValue(),
                        propertys[1].getPropertyName(),(String)propertys[1].getPropertyValue(),relationShip );
            default:
                throw new RuntimeException(" prpoeties being passed are more than 2 pairs, not supported. ");
        }
    }
    public static Anchor atDescendant(Property... propertys){
        return atRelationShip("d", propertys);
    }

    public static Anchor atChild(Property... propertys){
        return atRelationShip("c", propertys);
    }

    /**
     * The Cell constructor takes the column first, so the arguments are swapped here.
     */
    public static Cell atCell(Row row, Column column){
        return new Cell(column,row);
    }

}
