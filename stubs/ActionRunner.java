// Stand-in for the installer host (which can't be had): its part in running one action. It builds
// the run-time parameters, loads the action class by name and calls one phase:
//   java -cp target/classes ActionRunner <action class> <describe|install|clone|deinstall> [name=value ...]
// "home=" sets the install session's home (else the current directory), "component=" the
// component's name (else the action's class name).
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiis.OiisCompInstallation;

public class ActionRunner
{
    public static void main(String[] args) throws Exception
    {
        if (args.length < 2)
        {
            System.err.println("usage: ActionRunner <action class> <describe|install|clone|deinstall> [name=value ...]");
            System.exit(2);
        }
        Vector<Object[]> runTimeRef = new Vector<>();
        String home = System.getProperty("user.dir");
        String component = args[0];
        for (int i = 2; i < args.length; i++)
        {
            String[] pair = args[i].split("=", 2);
            runTimeRef.add(pair);
            home = pair[0].equals("home") ? pair[1] : home;
            component = pair[0].equals("component") ? pair[1] : component;
        }
        runTimeRef.add(new Object[] {"installSession", new OiicPullSession(home)});
        runTimeRef.add(new Object[] {"compInstallation", new OiisCompInstallation(component)});

        OiilAction action = (OiilAction) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        System.out.println(action.getDescription(runTimeRef));
        try
        {
            switch (args[1])
            {
                case "describe":
                    break;
                case "install":
                    action.installAction(runTimeRef, new Vector());
                    break;
                case "clone":
                    ((OiilActionCloneCapable) action).cloneAction(runTimeRef, new Vector());
                    break;
                case "deinstall":
                    action.deinstallAction(runTimeRef, new Vector());
                    break;
                default:
                    System.err.println("unknown phase: " + args[1]);
                    System.exit(2);
            }
        }
        catch (OiilActionException e)
        {
            System.err.println(e.getKey() + ": " + e.getMessage());
            System.exit(1);
        }
    }
}
