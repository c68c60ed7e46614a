package melderia.apps.core.device.inklevels;

/**
 * An ink tank type that a rule applies to; read from the type attribute of a tank element.
 */
public class InkTankType 
{
    /**
     * Any int is accepted and kept unchanged.
     */
    private int type;
    
    public InkTankType(int type)
    {
        this.type = type;
    }
    
    public int getType()
    {
        return type;
    }
}
