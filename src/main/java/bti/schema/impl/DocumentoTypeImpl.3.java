package bti.schema.impl;

public class DocumentoTypeImpl
    implements bti.schema.DocumentoType, com.sun.xml.bind.JAXBObject, bti.schema.impl.runtime.UnmarshallableObject, bti.schema.impl.runtime.XMLSerializable, bti.schema.impl.runtime.ValidatableObject
{

    private static com.sun.msv.grammar.Grammar schemaFragment;

    public static class TeltalinTypeImpl
        implements bti.schema.DocumentoType.TeltalinType, com.sun.xml.bind.JAXBObject, bti.schema.impl.runtime.UnmarshallableObject, bti.schema.impl.runtime.XMLSerializable, bti.schema.impl.runtime.ValidatableObject
    {

        // Builds the validator from a grammar that is deserialized once and then cached
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null)
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        private static com.sun.msv.grammar.Grammar schemaFragment;
    }

}
