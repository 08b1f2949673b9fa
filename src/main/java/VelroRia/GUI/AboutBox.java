package VelroRia.GUI;

import javax.swing.JFrame;

/**
 *
 *		 In dieser Klasse wird der Rahmen für die About-Box
 *		 realisiert.
 *
 */

public class AboutBox extends JFrame
{
}
