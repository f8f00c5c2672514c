package jp.velnenex.java.util;

public interface HDNIExecute {

	/**
	 * 何らかの処理(実行・実施)を行う。もし処理中に <b>途中停止</b> を実行する場合、falseを返して処理を中止すればよい。
	 * @return 処理を続行するのであればtrue、途中停止するならfalse
	 */
	public boolean execute();

}
