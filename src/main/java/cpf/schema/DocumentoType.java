package cpf.schema;

import java.util.List;

/**
 * Content interface for the document element. Every scalar property, including weights, totals,
 * amounts and dates, is typed as String, so no format, range or numeric check happens at this
 * level; callers parse and validate. The nested collection getters return a raw List, so the
 * compiler does not check element types and each element must be cast to the matching nested type.
 */
public interface DocumentoType {

    /**
     * Each getter and setter pair below is a separate property. This interface declares no link
     * between any two of them.
     */
    public String getOrigenVagon();

    public void setOrigenVagon(String origenvagon);

    public String getTransito();

    public void setTransito(String transito);

    /**
     * The weight total is stored as text. Nothing in this interface derives it from the items'
     * PesoBruto values, so keeping the two consistent is up to the caller.
     */
    public String getTotalPeso();

    public void setTotalPeso(String totalpeso);

    /**
     * NumeroReferencia and NumeroReferenciaOriginal are two separate properties, and neither is
     * computed from the other here.
     */
    public String getNumeroReferencia();

    public void setNumeroReferencia(String numeroreferencia);

    /**
     * This wrapper holds the Observacion entries in its list. A null wrapper and a wrapper with an
     * empty list are different states, and readers should handle both.
     */
    public ObservacionesType getObservaciones();

    public void setObservaciones(ObservacionesType observaciones);

    public ParticipacionesType getParticipaciones();

    public void setParticipaciones(ParticipacionesType participaciones);

    public String getCondicionCarga();

    public void setCondicionCarga(String condicioncarga);

    /**
     * The date is plain text with no format fixed by this type. Comparing two values without
     * parsing them first compares characters, not dates.
     */
    public String getFechaEmision();

    public void setFechaEmision(String fechaemision);

    public String getVersion();

    public void setVersion(String version);

    /**
     * The amount is kept as text, so any arithmetic on it needs parsing first.
     */
    public String getValorFot();

    public void setValorFot(String valorfot);

    /**
     * Each Item entry carries its own string fields. Totals on this document are not recomputed
     * from them.
     */
    public ItemsType getItems();

    public void setItems(ItemsType items);

    /**
     * The fully qualified name refers to the nested PrecintosType declared below, the same type an
     * unqualified reference would name.
     */
    public cpf.schema.DocumentoType.PrecintosType getPrecintos();

    public void setPrecintos(cpf.schema.DocumentoType.PrecintosType precintos);

    public DocumentosAnexosType getDocumentosAnexos();

    public void setDocumentosAnexos(DocumentosAnexosType documentosanexos);

    public String getNumeroReferenciaOriginal();

    public void setNumeroReferenciaOriginal(String numeroreferenciaoriginal);

    public ItinerariosType getItinerarios();

    public void setItinerarios(ItinerariosType itinerarios);

    /**
     * The package total is stored as text. Nothing here sums CantidadBulto across the items to
     * produce it.
     */
    public String getTotalBultos();

    public void setTotalBultos(String totalbultos);

    public String getNroVagon();

    public void setNroVagon(String nrovagon);

    public FletesType getFletes();

    public void setFletes(FletesType fletes);

    public String getMoneda();

    public void setMoneda(String moneda);

    public String getTipoAccion();

    public void setTipoAccion(String tipoaccion);

    public String getSentidoOperacion();

    public void setSentidoOperacion(String sentidooperacion);

    public String getTipo();

    public void setTipo(String tipo);

    public String getTipoVagon();

    public void setTipoVagon(String tipovagon);

    /**
     * PesoTaraVagon is a separate text value from TotalPeso, and no arithmetic between them
     * happens in this interface.
     */
    public String getPesoTaraVagon();

    public void setPesoTaraVagon(String pesotaravagon);

    /**
     * Like the other wrappers, this one exposes its Locacion entries through a raw List. Element
     * types are not checked when entries are added.
     */
    public TeltalinType getTeltalin();

    public void setTeltalin(TeltalinType teltalin);


    /**
     * Interfaz asociada al elemento Precintos.
     */

    public abstract interface PrecintosType {


        /**
         * Colección de elementos Precinto.
         */

        public List getPrecinto();


        /**
         * Interfaz asociada al elemento Precinto.
         */

        public abstract interface PrecintoType {


            /**
             * Getter para el atributo: Numero.
             */

            public String getNumero();


            /**
             * Setter para el atributo: Numero.
             */

            public void setNumero(String _numero);


            /**
             * Getter para el atributo: Tipo.
             */

            public String getTipo();


            /**
             * Setter para el atributo: Tipo.
             */

            public void setTipo(String _tipo);

        }

    }


    /**
     * Interfaz asociada al elemento Participaciones.
     */

    public abstract interface ParticipacionesType {


        /**
         * Colección de elementos Participacion.
         */

        public List getParticipacion();


        /**
         * Interfaz asociada al elemento Participacion.
         */

        public abstract interface ParticipacionType {


            /**
             * Getter para el atributo: Nombres.
             */

            public String getNombres();


            /**
             * Setter para el atributo: Nombres.
             */

            public void setNombres(String _nombres);


            /**
             * Getter para el atributo: ValorId.
             */

            public String getValorId();


            /**
             * Setter para el atributo: ValorId.
             */

            public void setValorId(String _valorId);


            /**
             * Getter para el atributo: CodigoPais.
             */

            public String getCodigoPais();


            /**
             * Setter para el atributo: CodigoPais.
             */

            public void setCodigoPais(String _codigoPais);


            /**
             * Getter para el atributo: Nombre.
             */

            public String getNombre();


            /**
             * Setter para el atributo: Nombre.
             */

            public void setNombre(String _nombre);


            /**
             * Getter para el atributo: Direccion.
             */

            public String getDireccion();


            /**
             * Setter para el atributo: Direccion.
             */

            public void setDireccion(String _direccion);


            /**
             * Getter para el atributo: NacionId.
             */

            public String getNacionId();


            /**
             * Setter para el atributo: NacionId.
             */

            public void setNacionId(String _nacionId);


            /**
             * Getter para el atributo: TipoId.
             */

            public String getTipoId();


            /**
             * Setter para el atributo: TipoId.
             */

            public void setTipoId(String _tipoId);

        }

    }


    /**
     * Interfaz asociada al elemento Observaciones.
     */

    public abstract interface ObservacionesType {


        /**
         * Colección de elementos Observacion.
         */

        public List getObservacion();


        /**
         * Interfaz asociada al elemento Observacion.
         */

        public abstract interface ObservacionType {


            /**
             * Getter para el atributo: Contenido.
             */

            public String getContenido();


            /**
             * Setter para el atributo: Contenido.
             */

            public void setContenido(String _contenido);


            /**
             * Getter para el atributo: Nombre.
             */

            public String getNombre();


            /**
             * Setter para el atributo: Nombre.
             */

            public void setNombre(String _nombre);

        }

    }


    /**
     * Interfaz asociada al elemento Teltalin.
     */

    public abstract interface TeltalinType {


        /**
         * Colección de elementos Locacion.
         */

        public List getLocacion();


        /**
         * Interfaz asociada al elemento Locacion.
         */

        public abstract interface LocacionType {


            /**
             * Getter para el atributo: Codigo.
             */

            public String getCodigo();


            /**
             * Setter para el atributo: Codigo.
             */

            public void setCodigo(String _codigo);


            /**
             * Getter para el atributo: Nombre.
             */

            public String getNombre();


            /**
             * Setter para el atributo: Nombre.
             */

            public void setNombre(String _nombre);


            /**
             * Getter para el atributo: Descripcion.
             */

            public String getDescripcion();


            /**
             * Setter para el atributo: Descripcion.
             */

            public void setDescripcion(String _descripcion);

        }

    }


    /**
     * Interfaz asociada al elemento Itinerarios.
     */

    public abstract interface ItinerariosType {


        /**
         * Colección de elementos Itinerario.
         */

        public List getItinerario();


        /**
         * Interfaz asociada al elemento Itinerario.
         */

        public abstract interface ItinerarioType {


            /**
             * Getter para el atributo: Lugar.
             */

            public String getLugar();


            /**
             * Setter para el atributo: Lugar.
             */

            public void setLugar(String _lugar);


            /**
             * Getter para el atributo: Nombre.
             */

            public String getNombre();


            /**
             * Setter para el atributo: Nombre.
             */

            public void setNombre(String _nombre);


            /**
             * Getter para el atributo: Secuencia.
             */

            public String getSecuencia();


            /**
             * Setter para el atributo: Secuencia.
             */

            public void setSecuencia(String _secuencia);


            /**
             * Getter para el atributo: Descripcion.
             */

            public String getDescripcion();


            /**
             * Setter para el atributo: Descripcion.
             */

            public void setDescripcion(String _descripcion);

        }

    }


    /**
     * Interfaz asociada al elemento Items.
     */

    public abstract interface ItemsType {


        /**
         * Colección de elementos Item.
         */

        public List getItem();


        /**
         * Interfaz asociada al elemento Item.
         */

        public abstract interface ItemType {


            /**
             * Getter para el atributo: CodNaladi.
             */

            public String getCodNaladi();


            /**
             * Setter para el atributo: CodNaladi.
             */

            public void setCodNaladi(String _codNaladi);


            /**
             * Getter para el atributo: ObsItem.
             */

            public String getObsItem();


            /**
             * Setter para el atributo: ObsItem.
             */

            public void setObsItem(String _obsItem);


            /**
             * Getter para el atributo: NumeroItem.
             */

            public String getNumeroItem();


            /**
             * Setter para el atributo: NumeroItem.
             */

            public void setNumeroItem(String _numeroItem);


            /**
             * Getter para el atributo: CantidadBulto.
             */

            public String getCantidadBulto();


            /**
             * Setter para el atributo: CantidadBulto.
             */

            public void setCantidadBulto(String _cantidadBulto);


            /**
             * Getter para el atributo: DescMercancia.
             */

            public String getDescMercancia();


            /**
             * Setter para el atributo: DescMercancia.
             */

            public void setDescMercancia(String _descMercancia);


            /**
             * Getter para el atributo: OrigenMercancia.
             */

            public String getOrigenMercancia();


            /**
             * Setter para el atributo: OrigenMercancia.
             */

            public void setOrigenMercancia(String _origenMercancia);


            /**
             * Getter para el atributo: Marcas.
             */

            public String getMarcas();


            /**
             * Setter para el atributo: Marcas.
             */

            public void setMarcas(String _marcas);


            /**
             * Getter para el atributo: ValorDolar.
             */

            public String getValorDolar();


            /**
             * Setter para el atributo: ValorDolar.
             */

            public void setValorDolar(String _valorDolar);


            /**
             * Getter para el atributo: CodigoTipoBulto.
             */

            public String getCodigoTipoBulto();


            /**
             * Setter para el atributo: CodigoTipoBulto.
             */

            public void setCodigoTipoBulto(String _codigoTipoBulto);


            /**
             * Getter para el atributo: PesoBruto.
             */

            public String getPesoBruto();


            /**
             * Setter para el atributo: PesoBruto.
             */

            public void setPesoBruto(String _pesoBruto);

        }

    }


    /**
     * Interfaz asociada al elemento Fletes.
     */

    public abstract interface FletesType {


        /**
         * Colección de elementos Flete.
         */

        public List getFlete();


        /**
         * Interfaz asociada al elemento Flete.
         */

        public abstract interface FleteType {


            /**
             * Getter para el atributo: Sector.
             */

            public String getSector();


            /**
             * Setter para el atributo: Sector.
             */

            public void setSector(String _sector);


            /**
             * Getter para el atributo: Monto.
             */

            public String getMonto();


            /**
             * Setter para el atributo: Monto.
             */

            public void setMonto(String _monto);

        }

    }


    /**
     * Interfaz asociada al elemento DocumentosAnexos.
     */

    public abstract interface DocumentosAnexosType {


        /**
         * Colección de elementos Documentoanexo.
         */

        public List getDocumentoanexo();


        /**
         * Interfaz asociada al elemento Documentoanexo.
         */

        public abstract interface DocumentoanexoType {


            /**
             * Getter para el atributo: Numero.
             */

            public String getNumero();


            /**
             * Setter para el atributo: Numero.
             */

            public void setNumero(String _numero);


            /**
             * Getter para el atributo: Tipo.
             */

            public String getTipo();


            /**
             * Setter para el atributo: Tipo.
             */

            public void setTipo(String _tipo);


            /**
             * Getter para el atributo: Fecha.
             */

            public String getFecha();


            /**
             * Setter para el atributo: Fecha.
             */

            public void setFecha(String _fecha);


            /**
             * Getter para el atributo: Descripcion.
             */

            public String getDescripcion();


            /**
             * Setter para el atributo: Descripcion.
             */

            public void setDescripcion(String _descripcion);

        }

    }

}
