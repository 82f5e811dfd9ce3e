/*
 * Loads aplicacao.properties once, when the class is first used, and serves three keys from it; a
 * missing key yields null.
 */
package serpro.ppgd.itr.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Name, exercise and version of the program, read once from aplicacao.properties.
 */
public class AplicacaoPropertiesUtil {

	private static final Properties propriedades = new Properties();

	static {
		try (InputStream entrada = AplicacaoPropertiesUtil.class.getResourceAsStream("/aplicacao.properties")) {
			propriedades.load(entrada);
		} catch (IOException e) {
			// A read failure makes the class unusable, and later uses fail with
			// NoClassDefFoundError.
			throw new ExceptionInInitializerError(e);
		}
	}

	public static String getVersao() {
		return propriedades.getProperty("versao");
	}

	public static String getNomeAplicacao() {
		return propriedades.getProperty("nomeAplicacao");
	}

	public static String getExercicio() {
		return propriedades.getProperty("exercicio");
	}
}
