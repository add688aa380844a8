// Stand-in for the installer host (which can't be had): the component being installed.
package oracle.sysman.oii.oiis;

public class OiisCompInstallation
{
    private final String name;

    public OiisCompInstallation(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
