package br.gov.tordetra.gcap.gui;

/**
 * Type of the items returned as a panel's tabs.
 *
 */
public interface ActionItem {

}
