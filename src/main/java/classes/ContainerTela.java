package classes;

/**
 * Container das telas: recebe o título e o identificador de ajuda da tela exibida.
 */
public interface ContainerTela extends NomeListener, StatusListener {
}
