package serpro.ppgd.infraestrutura.util;

import java.awt.Font;

/**
 * Stand-in for the maker's platform library, which no registry serves: the fonts the panels use.
 */
public class FontesUtil {

	public static final Font FONTE_TITULO_NORMAL = new Font("Arial", Font.BOLD, 14);

	public static final Font FONTE_MENOR = new Font("Arial", Font.PLAIN, 11);
}
