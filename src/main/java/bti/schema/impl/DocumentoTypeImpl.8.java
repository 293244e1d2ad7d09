package bti.schema.impl;

public class DocumentoTypeImpl implements bti.schema.DocumentoType, com.sun.xml.bind.JAXBObject, bti.schema.impl.runtime.UnmarshallableObject, bti.schema.impl.runtime.XMLSerializable, bti.schema.impl.runtime.ValidatableObject
{

    private static com.sun.msv.grammar.Grammar schemaFragment;

    public static class ParticipacionesTypeImpl implements bti.schema.DocumentoType.ParticipacionesType, com.sun.xml.bind.JAXBObject, bti.schema.impl.runtime.UnmarshallableObject, bti.schema.impl.runtime.XMLSerializable, bti.schema.impl.runtime.ValidatableObject
    {

        private static com.sun.msv.grammar.Grammar schemaFragment;

        public static class ParticipacionTypeImpl implements bti.schema.DocumentoType.ParticipacionesType.ParticipacionType, com.sun.xml.bind.JAXBObject, bti.schema.impl.runtime.UnmarshallableObject, bti.schema.impl.runtime.XMLSerializable, bti.schema.impl.runtime.ValidatableObject
        {

            private static com.sun.msv.grammar.Grammar schemaFragment;

            public static class ItemsTypeImpl implements bti.schema.DocumentoType.ParticipacionesType.ParticipacionType.ItemsType, com.sun.xml.bind.JAXBObject, bti.schema.impl.runtime.UnmarshallableObject, bti.schema.impl.runtime.XMLSerializable, bti.schema.impl.runtime.ValidatableObject
            {

                private static com.sun.msv.grammar.Grammar schemaFragment;

                // Innermost item type: holds the shipment fields, writes them out as XML elements
                // and builds its validator.
                public static class ItemTypeImpl implements bti.schema.DocumentoType.ParticipacionesType.ParticipacionType.ItemsType.ItemType, com.sun.xml.bind.JAXBObject, bti.schema.impl.runtime.UnmarshallableObject, bti.schema.impl.runtime.XMLSerializable, bti.schema.impl.runtime.ValidatableObject
                {

                    protected String _Transito;
                    protected String _PesoNeto;
                    protected String _NroVagon;
                    protected String _Observaciones;
                    protected String _NumeroTif;
                    protected String _PesoBruto;
                    protected String _CantidadBultos;

                    private static com.sun.msv.grammar.Grammar schemaFragment;

                    public bti.schema.impl.runtime.UnmarshallingEventHandler createUnmarshaller(bti.schema.impl.runtime.UnmarshallingContext context)
                    {
                        return new Unmarshaller(context);
                    }
                    public void serializeBody(bti.schema.impl.runtime.XMLSerializer context)
                        throws org.xml.sax.SAXException
                    {
                        {
                            context.startElement("", "nro-vagon");
                            context.endNamespaceDecls();
                            context.endAttributes();
                            try {
                                context.text(((String) _NroVagon), "NroVagon");
                            } catch (Exception e) {
                                bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                            }
                            context.endElement();
                        }
                        if (_CantidadBultos!= null) {
                            context.startElement("", "cantidad-bultos");
                            context.endNamespaceDecls();
                            context.endAttributes();
                            try {
                                context.text(((String) _CantidadBultos), "CantidadBultos");
                            } catch (Exception e) {
                                bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                            }
                            context.endElement();
                        }
                        if (_PesoNeto!= null) {
                            context.startElement("", "peso-neto");
                            context.endNamespaceDecls();
                            context.endAttributes();
                            try {
                                context.text(((String) _PesoNeto), "PesoNeto");
                            } catch (Exception e) {
                                bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                            }
                            context.endElement();
                        }
                        {
                            context.startElement("", "peso-bruto");
                            context.endNamespaceDecls();
                            context.endAttributes();
                            try {
                                context.text(((String) _PesoBruto), "PesoBruto");
                            } catch (Exception e) {
                                bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                            }
                            context.endElement();
                        }
                        if (_NumeroTif!= null) {
                            context.startElement("", "numero-tif");
                            context.endNamespaceDecls();
                            context.endAttributes();
                            try {
                                context.text(((String) _NumeroTif), "NumeroTif");
                            } catch (Exception e) {
                                bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                            }
                            context.endElement();
                        }
                        if (_Observaciones!= null) {
                            context.startElement("", "observaciones");
                            context.endNamespaceDecls();
                            context.endAttributes();
                            try {
                                context.text(((String) _Observaciones), "Observaciones");
                            } catch (Exception e) {
                                bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                            }
                            context.endElement();
                        }
                        if (_Transito!= null) {
                            context.startElement("", "transito");
                            context.endNamespaceDecls();
                            context.endAttributes();
                            try {
                                context.text(((String) _Transito), "Transito");
                            } catch (Exception e) {
                                bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                            }
                            context.endElement();
                        }
                    }
                    public void serializeAttributes(bti.schema.impl.runtime.XMLSerializer context)
                        throws org.xml.sax.SAXException
                    {
                    }
                    public void serializeURIs(bti.schema.impl.runtime.XMLSerializer context)
                        throws org.xml.sax.SAXException
                    {
                    }
                    public Class getPrimaryInterface() {
                        return (bti.schema.DocumentoType.ParticipacionesType.ParticipacionType.ItemsType.ItemType.class);
                    }
                    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
                        if (schemaFragment == null) {
                            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
                        }
                        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
                    }
                }

            }

        }

    }

}
