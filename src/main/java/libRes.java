/*
 * Supplies the English texts as a ListResourceBundle, which ResourceBundle.getBundle("libRes")
 * finds through this class's name and reads through getContents. Keys ending in "_desc" describe
 * actions, keys ending in "_desc_runtime" are error texts whose %1%, %2% or named placeholders
 * copyActionHelper.error fills in, and the S_ keys are MessageFormat patterns written to the log.
 */
import java.util.ListResourceBundle;

/**
 * English bundle for the base name libRes, the parent of libRes_es and libRes_zh_CN: it holds every
 * key that the actions and their helpers look up, so a key that a translation lacks is read here.
 */
public class libRes extends ListResourceBundle
{
	public Object[][] getContents()
	{
		// Hands the bundle the shared static table itself rather than building a new one on each
		// call.
		return contents;
	}

	/**
	 * Each row is a key followed by its text, and ListResourceBundle rejects a null key or text
	 * with NullPointerException. In the S_ patterns MessageFormat turns each doubled quote into
	 * one quote and still fills the argument, so ''{0}'' prints the file name between single
	 * quotes.
	 */
	static final Object[][] contents =
	{
	{ "copyFile_SOL_desc", "Copies a file (UNIX)" },
	{ "copyFileFromJar_SOL_desc", "Copies a file from a jar file to the file system (UNIX)" },
	{ "appendFile_SOL_desc", "Appends a file to another (UNIX). The append cannot be undone at deinstall." },
	{ "appendFileFromJar_SOL_desc", "Appends a file from a jar file to a file on the system (UNIX)" },
	{ "appendFileEx_desc", "Appends a file to another. The append can be undone at deinstall if it is marked for deinstall." },
	{ "copyGroupFromJar_SOL_desc", "Used only internally by the Installer (UNIX)" },
	{ "copyGroupFromJar_desc", "Used only internally by the Installer" },

	{ "NullInputException_desc_runtime", "At least one input of the action is null." },
	{ "FileNotFoundException_desc_runtime", "The file %1% was not found" },
	{ "VersionResourceNotFoundException_desc_runtime", "The version resource was not found for the file %1%" },
	{ "FileIOErrorException_desc_runtime", "I/O error on the file %1%" },
	{ "IOException_desc_runtime", "Error while writing from %1% to the file %2%. " },
	{ "IOException3_desc_runtime", "I/O error while opening or reading the file %1%" },
	{ "IOException4_desc_runtime", "I/O error while trying to append the file %1%" },
	{ "FileDeleteException_desc_runtime", "The file %1% could not be deleted" },
	{ "InvalidDestinationException_desc_runtime", "This destination file is not allowed for this action %1%" },
	{ "FileInUseException_desc_runtime", "Could not copy to the file %1%, as it is in use." },
	{ "SetFilePermissionException_desc_runtime", "Error while setting the permissions of the file/directory %1%" },
	{ "ChangeOwnerGroupException_desc_runtime", "Error while changing the owner and the group of the file %fileName% to the owner %owner% and the group %group%" },
	{ "ChangeOwnerException_desc_runtime", "Error while changing the owner of the file %fileName% to the owner %owner%" },
	{ "ChangeGroupException_desc_runtime", "Error while changing the group of the file %fileName% to the group %group%" },

	{ "S_BACKUP_FILE_INFO", "A backup copy of the existing file ''{0}'' was saved to ''{1}'' before instantiating from the template." },
	{ "S_CANNOT_BACKUP_TEMPLATE", "Could not back up the template file ''{0}'' as it lies outside the home directory." },
	{ "S_CANNOT_BACKUP_FILE", "Could not back up the file ''{0}''." }
	};
}
