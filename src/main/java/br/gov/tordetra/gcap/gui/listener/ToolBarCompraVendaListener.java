/*
 * Receives clicks from a toolbar with seven buttons: Novo Saldo Inicial, Nova Compra, Nova Venda,
 * Abrir, Excluir, Sair and Imprimir. Each call passes the Swing ActionEvent of the click.
 */
package br.gov.tordetra.gcap.gui.listener;

public interface ToolBarCompraVendaListener {

	void onBtnNovoSaldoInicialClick(java.awt.event.ActionEvent evt);

	void onBtnNovaCompraClick(java.awt.event.ActionEvent evt);

	void onBtnNovaVendaClick(java.awt.event.ActionEvent evt);

	void onBtnAbrirClick(java.awt.event.ActionEvent evt);

	void onBtnExcluirClick(java.awt.event.ActionEvent evt);

	void onBtnSairClick(java.awt.event.ActionEvent evt);

	void onBtnImprimirClick(java.awt.event.ActionEvent evt);

}
