<?xml version="1.0" encoding="ISO-8859-1"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="ISO-8859-1"/>

	<xsl:template match="/Documento">
		<html>
			<head><title>BTI <xsl:value-of select="numero-referencia"/></title></head>
			<body>
				<h2>BTI <xsl:value-of select="numero-referencia"/></h2>
				<xsl:call-template name="campos"/>
			</body>
		</html>
	</xsl:template>

	<!-- The element's values in a table, then each container or item under its name. -->
	<xsl:template name="campos">
		<xsl:if test="*[not(*)]">
			<table border="1" cellspacing="0" cellpadding="3">
				<xsl:for-each select="*[not(*)]">
					<tr><th align="left"><xsl:value-of select="name()"/></th><td><xsl:value-of select="."/></td></tr>
				</xsl:for-each>
			</table>
		</xsl:if>
		<xsl:for-each select="*[*]">
			<h3><xsl:value-of select="name()"/></h3>
			<div style="margin-left:20px"><xsl:call-template name="campos"/></div>
		</xsl:for-each>
	</xsl:template>
</xsl:stylesheet>
