// Stand-in for the installer host (which can't be had): the install session, which knows the home
// directory that the install goes into.
package oracle.sysman.oii.oiic;

public class OiicPullSession
{
    private final String homeDir;

    public OiicPullSession(String homeDir)
    {
        this.homeDir = homeDir;
    }

    public String getHomeDir()
    {
        return homeDir;
    }
}
